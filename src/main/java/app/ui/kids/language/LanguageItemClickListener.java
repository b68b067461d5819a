/*
 * Handles a tap in the kids language grid. When the tapped index differs from the index saved
 * under the language-position preference, it moves the adapter's highlight and saves the new index
 * and the chosen language as JSON. It then resets the saved year to index 0 with an "All" year and
 * sets the view model's refresh trigger. Every tap, changed or not, ends by dismissing the
 * fragment. LanguageListObserver reads the same position key to restore the highlight, and
 * YearListObserver reads the year-position key that this class resets.
 */
package app.ui.kids.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.kids.language.KidsLanguageFragment;
import com.welvania.iptv.ui.view.vod.VodVM;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;

import app.prefs.PrefsUtils;
import app.support.CollectionUtils;
import app.ui.adapters.ListAdapter2;
import app.ui.kids.language.adapter.LanguageAdapter;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The fragment supplies the adapter, the context for preferences, the view model and
     * dismiss(). Every click reads it, so it must stay attached while clicks arrive.
     */
    public final KidsLanguageFragment fragment;

    public LanguageItemClickListener(KidsLanguageFragment kidsLanguageFragment) {
        this.fragment = kidsLanguageFragment;
    }

    /**
     * The returned name is used only as the label in the null-check message for the fragment.
     */
    public static String outerInstanceName() {
        return "this$0";
    }

    public static String lastKidsYearPositionKey() {
        return "lastKidsYearPosition";
    }

    public static String lastKidsLanguageKey() {
        return "lastKidsLanguage";
    }

    public static String lastKidsLanguagePositionKey() {
        return "lastKidsLanguagePosition";
    }

    public static String allYearsLabel() {
        return "All";
    }

    public static String languageAdapterName() {
        return "languageAdapter";
    }

    public static String lastKidsYearKey() {
        return "lastKidsYear";
    }

    /**
     * This JSON default makes a missing position decode to index 0. For example, on a first visit
     * a tap on index 0 counts as already selected and only dismisses.
     */
    public static String defaultPosition() {
        return "0";
    }

    public static String requireContextName() {
        return "requireContext()";
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Throws before any preference work if the fragment reference is null.
        Intrinsics.checkNotNullParameter(this.fragment, outerInstanceName());
        int logger = KidsLanguageFragment.NO_FLAGS;
        // requireContext() throws if the fragment is not attached, so this read needs a live
        // fragment.
        SharedPreferences preferences = PrefsUtils.getPreferences(this.fragment.requireContext());
        String positionKey = lastKidsLanguagePositionKey();
        String defaultValue = defaultPosition();
        kotlinx.serialization.json.Json json = PrefsUtils.json;
        String string = preferences.getString(positionKey, defaultValue);
        Intrinsics.checkNotNull(string);
        // Tapping the already-saved position skips every update below and goes straight to the
        // final dismiss() call.
        if (((Integer) CollectionUtils.decodeJson(Integer.TYPE, json.getSerializersModule(), json, string)).intValue() != i) {
            // LanguageListObserver assigns this adapter on a successful load. A tap before that
            // throws UninitializedPropertyAccessException instead of reading items.
            ListAdapter2 listAdapter2 = this.fragment.adapter;
            if (listAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(languageAdapterName());
                throw null;
            }
            // The grid index i indexes the adapter's list. That list is the filtered one built by
            // LanguageListObserver, not the raw server list.
            DralatraLanguage language = (DralatraLanguage) listAdapter2.items.get(i);
            LanguageAdapter languageAdapter = this.fragment.adapter;
            if (languageAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(languageAdapterName());
                throw null;
            }
            // Setting position and then notifying redraws the grid so the highlight moves to the
            // tapped cell before the fragment closes.
            languageAdapter.position = i;
            languageAdapter.notifyDataSetChanged();
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, requireContextName());
            Integer valueOf = Integer.valueOf(i);
            SharedPreferences.Editor edit = PrefsUtils.getPreferences(requireContext).edit();
            // The index is stored as JSON text of an int. For example, a tap on index 3 stores
            // "3", which both this class and LanguageListObserver decode back to 3.
            edit.putString(positionKey, CollectionUtils.encodeJson(Integer.TYPE, json.getSerializersModule(), json, valueOf));
            edit.apply();
            requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, requireContextName());
            SharedPreferences.Editor edit2 = PrefsUtils.getPreferences(requireContext).edit();
            // The whole language object is saved. Its serializer is looked up at runtime from the
            // type token instead of a compiled-in serializer.
            edit2.putString(lastKidsLanguageKey(), json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(DralatraLanguage.class)), language));
            edit2.apply();
            requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, requireContextName());
            Integer valueOf2 = Integer.valueOf(0);
            SharedPreferences.Editor edit3 = PrefsUtils.getPreferences(requireContext).edit();
            // The year index is written as "0", so the year dialog's highlight starts again at the
            // first cell after a language change.
            edit3.putString(lastKidsYearPositionKey(), CollectionUtils.encodeJson(Integer.TYPE, json.getSerializersModule(), json, valueOf2));
            edit3.apply();
            DralatraYear year = new DralatraYear(allYearsLabel());
            requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, requireContextName());
            SharedPreferences preferences4 = PrefsUtils.getPreferences(requireContext);
            // An "All" year is saved alongside the index-0 reset, so the saved year object and the
            // saved year index are replaced together.
            CollectionUtils.putString(preferences4, lastKidsYearKey(), CollectionUtils.encodeJsonObject(DralatraYear.class, json.getSerializersModule(), json, year));
            ((VodVM) this.fragment.getVodViewModel()).refreshTrigger.setValue(Boolean.TRUE);
        }
        // Dismissal runs on both paths, so a repeat tap on the current language just closes the
        // screen.
        this.fragment.dismiss();
    }
}
