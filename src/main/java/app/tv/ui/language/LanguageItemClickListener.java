/*
 * Handles a pick in the language dialog's grid. If the tapped position differs from the stored
 * one, it highlights the tapped entry and saves its id, name and position. It also resets the
 * saved genre and channel positions, sets the isChangedLanguage flag, and publishes the matching
 * channels to the view model's favChannels LiveData. Every preference value is written as JSON
 * text through the shared PrefsUtils.json instance, so readers must decode it with the same
 * format. The dialog is dismissed in every case, including a repeat pick of the current entry.
 */
package app.tv.ui.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.support.CollectionUtils;
import app.ui.adapters.ListAdapter2;
import app.prefs.PrefsUtils;
import app.data.Resource;
import app.ui.grid.language.GridLanguageAdapter;

import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.api.models.contentlist.ContentList;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.ui.view.tv.TvVM;
import com.welvania.iptv.ui.view.tv.language.SelectLanguageDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import java.util.List;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectLanguageDialog dialog;

    public LanguageItemClickListener(SelectLanguageDialog selectLanguageDialog) {
        this.dialog = selectLanguageDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SelectLanguageDialog selectLanguageDialog = this.dialog;
        Intrinsics.checkNotNullParameter(selectLanguageDialog, "this$0");
        Context context = selectLanguageDialog.requireContext();
        String requireContext = "requireContext()";
        Intrinsics.checkNotNullExpressionValue(context, requireContext);
        SharedPreferences preferences = PrefsUtils.getPreferences(context);
        String lastLanguagePositionKey = "lastTvLanguagePosition";
        // The stored position is JSON text decoded as an int. For example, if 3 is saved and
        // position 3 is tapped, every update is skipped and the dialog only closes.
        String string = preferences.getString(lastLanguagePositionKey, "");
        Json json = PrefsUtils.json;
        Intrinsics.checkNotNull(string);
        SerializersModule serializersModule = json.getSerializersModule();
        Class<Integer> intClass = int.class;
        // Only a newly selected language is stored; genre and channel positions restart at 0
        if (((Integer) CollectionUtils.decodeValue(intClass, serializersModule, json, string)).intValue() != position) {
            GridLanguageAdapter gridLanguageAdapter = selectLanguageDialog.languageGridAdapter;
            String languageGridAdapterName = "languageGridAdapter";
            ContentList contentList = null;
            if (gridLanguageAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(languageGridAdapterName);
                throw null;
            }
            // Setting the adapter's position and notifying it redraws the grid with the newly
            // picked entry highlighted.
            gridLanguageAdapter.position = position;
            gridLanguageAdapter.notifyDataSetChanged();
            ListAdapter2 listAdapter2 = selectLanguageDialog.languageGridAdapter;
            if (listAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(languageGridAdapterName);
                throw null;
            }
            // A null entry at this position leaves language null, and checkNotNull then throws
            // before anything is saved.
            ContentIndex.CountryAndLanguage countryAndLanguage = (ContentIndex.CountryAndLanguage) listAdapter2.items.get(position);
            String language = countryAndLanguage == null ? null : countryAndLanguage.id;
            Intrinsics.checkNotNull(language);
            Context context1 = selectLanguageDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context1, requireContext);
            SharedPreferences preferences2 = PrefsUtils.getPreferences(context1);
            // The id goes through the same Json encoder as the numeric values, so readers of
            // lastTvLanguageId must decode it rather than use the raw text.
            String encodedId = CollectionUtils.encodeString(String.class, json.getSerializersModule(), json, language);
            SharedPreferences.Editor editor = preferences2.edit();
            editor.putString("lastTvLanguageId", encodedId);
            editor.apply();
            Context context2 = selectLanguageDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, requireContext);
            Integer selectedPosition = position;
            // This position becomes the value compared against on the next pick, so a second tap
            // on the same entry only dismisses the dialog.
            CollectionUtils.putPreference(PrefsUtils.getPreferences(context2), lastLanguagePositionKey, CollectionUtils.encodeValue(intClass, json.getSerializersModule(), json, selectedPosition));
            ListAdapter2 listAdapter22 = selectLanguageDialog.languageGridAdapter;
            if (listAdapter22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(languageGridAdapterName);
                throw null;
            }
            Object item = listAdapter22.items.get(position);
            Intrinsics.checkNotNull(item);
            // String.valueOf turns a null name into the text "null" instead of failing.
            String language2 = String.valueOf(((ContentIndex.CountryAndLanguage) item).name);
            Context context3 = selectLanguageDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, requireContext);
            SharedPreferences preferences3 = PrefsUtils.getPreferences(context3);
            String encodedName = CollectionUtils.encodeString(String.class, json.getSerializersModule(), json, language2);
            SharedPreferences.Editor editor2 = preferences3.edit();
            editor2.putString("lastTvLanguageName", encodedName);
            editor2.apply();
            Context context4 = selectLanguageDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context4, requireContext);
            Integer genrePosition = 0;
            SharedPreferences preferences4 = PrefsUtils.getPreferences(context4);
            String encodedGenrePosition = CollectionUtils.encodeValue(intClass, json.getSerializersModule(), json, genrePosition);
            SharedPreferences.Editor editor3 = preferences4.edit();
            editor3.putString("lastTvGenrePosition", encodedGenrePosition);
            editor3.apply();
            Context context5 = selectLanguageDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context5, requireContext);
            Integer channelPosition = 0;
            SharedPreferences preferences5 = PrefsUtils.getPreferences(context5);
            String encodedChannelPosition = CollectionUtils.encodeValue(intClass, json.getSerializersModule(), json, channelPosition);
            SharedPreferences.Editor editor4 = preferences5.edit();
            editor4.putString("lastTvChannelPosition", encodedChannelPosition);
            editor4.apply();
            Context context6 = selectLanguageDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context6, requireContext);
            Boolean changed = Boolean.TRUE;
            SharedPreferences preferences6 = PrefsUtils.getPreferences(context6);
            // The flag's serializer is looked up for boolean at runtime, so Boolean.TRUE is stored
            // as the JSON text true. Other code can read isChangedLanguage to notice the switch.
            String isChangedLanguageKey = json.encodeToString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(boolean.class)), changed);
            SharedPreferences.Editor editor5 = preferences6.edit();
            editor5.putString("isChangedLanguage", isChangedLanguageKey);
            editor5.apply();
            TvVM vm = selectLanguageDialog.getViewModel();
            // itemType must be non-null, while the id is passed to the filter as it is.
            String str3 = countryAndLanguage.itemType;
            Intrinsics.checkNotNull(str3);
            String str4 = countryAndLanguage.id;
            // The content list is read from the view model's current LiveData value. If no
            // Resource or no data has arrived yet, checkNotNull throws.
            Resource resource = selectLanguageDialog.getViewModel().getContentListData().getValue();
            if (resource != null) {
                contentList = (ContentList) resource.data;
            }
            Intrinsics.checkNotNull(contentList);
            // Channels are filtered by the selected entry's type (language or country) and id against the current
            // content list.
            List<LiveItem> liveItems = vm.filterLiveItems(str3, str4, contentList);
            // setValue must be called on the main thread, which holds here because item clicks are
            // delivered on it.
            selectLanguageDialog.getViewModel().getFavChannels().setValue(liveItems);
        }
        // Dismissal sits outside the if, so the dialog closes whether or not the language changed.
        selectLanguageDialog.dismiss();
    }
}
