/*
 * Handles a tap in the TV language list and rebuilds the dependent selections in a fixed order. It
 * resets the stored genre position to 0 and stores the tapped position, id and name. It then calls
 * populateGroups with the tapped country, marks, stores and shows the genre at the stored
 * position, and finally resets the stored channel position. Values are JSON-encoded with
 * PrefsUtils.json under keys shared with GenreItemClickListener, which later reads the language
 * position stored here to pick its country.
 */
package app.tv.listeners;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;

import app.prefs.PrefsUtils;
import app.tv.ui.model.TvGenreAdapter;
import app.tv.ui.model.TvLanguageAdapter;
import app.ui.adapters.ListAdapter2;
import app.ui.binding.TvLiveBindingBase;

import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.ui.view.tv.TvFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import app.support.CollectionUtils;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    public final TvFragment fragment;

    public LanguageItemClickListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position indexes tvLanguageAdapter.items directly, so it must be a valid index into that
     * list.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        TvFragment fragment = this.fragment;
        // Reset the stored genre position.
        Context context = fragment.requireContext();
        String requireContextKey = requireContextKey();
        Integer zero = 0;
        SharedPreferences preferences = PrefsUtils.getSharedPreferences(context);
        Json json = PrefsUtils.json;
        SerializersModule module = json.getSerializersModule();
        Class intClass = int.class;
        String encodedZero = CollectionUtils.encodeValue(intClass, module, json, zero);
        SharedPreferences.Editor editor = preferences.edit();
        String genrePositionKey = lastTvGenrePositionKey();
        // The genre reads after populateGroups decode this key, so the 0 stored here is the genre
        // they select; e.g. an earlier choice of genre 3 does not carry over to the new language.
        editor.putString(genrePositionKey, encodedZero);
        editor.apply();

        // Store the chosen language position.
        Context context1 = fragment.requireContext();
        Integer boxedPosition = position;
        SharedPreferences preferences1 = PrefsUtils.getSharedPreferences(context1);
        String encodedPosition = CollectionUtils.encodeValue(intClass, json.getSerializersModule(), json, boxedPosition);
        CollectionUtils.putString(preferences1, lastTvLanguagePositionKey(), encodedPosition);
        TvLanguageAdapter languageAdapter = fragment.tvLanguageAdapter;
        String languageAdapterKey = tvLanguageAdapterKey();
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(languageAdapterKey);
            throw null;
        }
        // The tapped row is marked and the list redrawn before its item is read.
        languageAdapter.position = position;
        languageAdapter.notifyDataSetChanged();
        ListAdapter2 languageAdapter1 = fragment.tvLanguageAdapter;
        if (languageAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(languageAdapterKey);
            throw null;
        }
        ContentIndex.CountryAndLanguage countryItem = (ContentIndex.CountryAndLanguage) languageAdapter1.items.get(position);
        String languageId;
        // A null row gives a null id, so checkNotNull throws after the genre reset and the
        // language position are already stored, but before the id, name or genres change.
        if (countryItem == null) {
            languageId = null;
        } else {
            languageId = countryItem.id;
        }
        Intrinsics.checkNotNull(languageId);
        Context context2 = fragment.requireContext();
        SharedPreferences preferences2 = PrefsUtils.getSharedPreferences(context2);
        // Unlike positions, the id is encoded as JSON text with the String serializer through
        // encodeText.
        String encodedId = CollectionUtils.encodeText(String.class, json.getSerializersModule(), json, languageId);
        CollectionUtils.putString(preferences2, lastTvLanguageIdKey(), encodedId);
        ListAdapter2 languageAdapter2 = fragment.tvLanguageAdapter;
        if (languageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(languageAdapterKey);
            throw null;
        }
        Object selected = languageAdapter2.items.get(position);
        Intrinsics.checkNotNull(selected);
        // String.valueOf turns a null name into the text "null" instead of failing.
        String languageName = String.valueOf(((ContentIndex.CountryAndLanguage) selected).name);
        Context context3 = fragment.requireContext();
        SharedPreferences preferences3 = PrefsUtils.getSharedPreferences(context3);
        String encodedName = CollectionUtils.encodeText(String.class, json.getSerializersModule(), json, languageName);
        SharedPreferences.Editor editor2 = preferences3.edit();
        editor2.putString(lastTvLanguageNameKey(), encodedName);
        editor2.apply();

        // Reload the genres of the chosen language and select the stored genre.
        fragment.populateGroups(countryItem);
        // The genre adapter is read only after populateGroups, so the stored position indexes
        // whatever genre list that call leaves.
        TvGenreAdapter genreAdapter = fragment.tvGenreAdapter;
        String genreAdapterKey = tvGenreAdapterKey();
        if (genreAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(genreAdapterKey);
            throw null;
        }
        String savedGenrePosition = CollectionUtils.readString(fragment, requireContextKey, genrePositionKey, "");
        // The stored genre position is decoded twice, for the adapter's position and for getItem;
        // both decode the value written at the start.
        genreAdapter.position = (Integer) CollectionUtils.decode(intClass, json.getSerializersModule(), json, savedGenrePosition);
        genreAdapter.notifyDataSetChanged();
        ListAdapter2 genreAdapter1 = fragment.tvGenreAdapter;
        if (genreAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(genreAdapterKey);
            throw null;
        }
        String savedGenrePosition1 = CollectionUtils.readString(fragment, requireContextKey, genrePositionKey, "");
        ContentIndex.Index.Genre genre = (ContentIndex.Index.Genre) genreAdapter1.getItem((Integer) CollectionUtils.decode(intClass,
                json.getSerializersModule(), json, savedGenrePosition1));
        Context context4 = fragment.requireContext();
        SharedPreferences preferences4 = PrefsUtils.getSharedPreferences(context4);
        // The chosen genre is stored as full JSON and read back for the binding, the same way
        // GenreItemClickListener sets it.
        String encodedGenre = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ContentIndex.Index.Genre.class)), genre);
        String genreNameKey = lastTvGenreNameKey();
        CollectionUtils.putString(preferences4, genreNameKey, encodedGenre);
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TvLiveBindingBase liveBinding = (TvLiveBindingBase) binding;
        Class<ContentIndex.Index.Genre> genreClass = ContentIndex.Index.Genre.class;
        String savedGenre = CollectionUtils.readString(fragment, requireContextKey, genreNameKey, "");
        liveBinding.setGenre((ContentIndex.Index.Genre) CollectionUtils.decode(genreClass, json.getSerializersModule(), json, savedGenre));

        // Reset the stored channel position.
        Context context5 = fragment.requireContext();
        SharedPreferences preferences5 = PrefsUtils.getSharedPreferences(context5);
        String encodedZero1 = CollectionUtils.encodeValue(intClass, json.getSerializersModule(), json, zero);
        // This runs last, after the genre is shown; GenreItemClickListener resets the same key on
        // every genre tap.
        CollectionUtils.putString(preferences5, lastTvChannelPositionKey(), encodedZero1);
    }

    /**
     * These keys match the ones in GenreItemClickListener; the adapter names are also what an
     * uninitialized-field error reports.
     */
    public static String tvLanguageAdapterKey() {
        return "tvLanguageAdapter";
    }

    public static String lastTvLanguageIdKey() {
        return "lastTvLanguageId";
    }

    public static String lastTvLanguageNameKey() {
        return "lastTvLanguageName";
    }

    /**
     * Not a preference key; it is only passed to CollectionUtils.readString with the fragment.
     */
    public static String requireContextKey() {
        return "requireContext()";
    }

    public static String lastTvLanguagePositionKey() {
        return "lastTvLanguagePosition";
    }

    public static String tvGenreAdapterKey() {
        return "tvGenreAdapter";
    }

    public static String lastTvGenreNameKey() {
        return "lastTvGenreName";
    }

    public static String lastTvGenrePositionKey() {
        return "lastTvGenrePosition";
    }

    public static String lastTvChannelPositionKey() {
        return "lastTvChannelPosition";
    }
}
