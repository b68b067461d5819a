/*
 * Handles a tap in the series language picker. For a row other than the stored one, it highlights
 * the row and saves the position and the language as JSON in shared preferences. It also resets
 * the stored year position and year, then signals the view model to refresh. Every tap, changed or
 * not, dismisses the picker. Positions are encoded and decoded with the shared PrefsUtils Json
 * instance, which SeriesLanguageObserver also uses to restore the highlight.
 */
package app.ui.series.language.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.ui.adapters.ListAdapter2;
import app.prefs.PrefsUtils;
import app.ui.vod.language.VodLanguageAdapter;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.series.SeriesVM;
import com.welvania.iptv.ui.view.series.language.SeriesLanguageFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class SeriesLanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final SeriesLanguageFragment fragment;

    public SeriesLanguageItemClickListener(SeriesLanguageFragment seriesLanguageFragment) {
        this.fragment = seriesLanguageFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        SeriesLanguageFragment fragment = this.fragment;
        Context requireContext = fragment.requireContext();
        SharedPreferences preferences = PrefsUtils.getPreferences(requireContext);
        String savedPosition = preferences.getString("lastSeriesLanguagePosition", "");
        Json json = PrefsUtils.json;
        Intrinsics.checkNotNull(savedPosition);
        SerializersModule module = json.getSerializersModule();
        Class<Integer> intClass = int.class;
        // Tapping the row already stored, for example index 2 when the preference holds "2", skips
        // every write and only dismisses.
        if (((Integer) json.decodeFromString(SerializersKt.serializer(module, Reflection.typeOf(intClass)), savedPosition)).intValue() != i) {
            ListAdapter2 adapter = fragment.languageAdapter;
            // The index is read from the adapter the observer built, so it refers to the filtered
            // language list, and it must be within that list's size.
            DralatraLanguage dralatraLanguage = (DralatraLanguage) adapter.items.get(i);
            VodLanguageAdapter vodLanguageAdapter = fragment.languageAdapter;
            // The adapter's position marks the highlighted row, and notifyDataSetChanged redraws
            // the grid so the highlight moves at once.
            vodLanguageAdapter.position = i;
            vodLanguageAdapter.notifyDataSetChanged();
            Context requireContext2 = fragment.requireContext();
            Integer position = i;
            SharedPreferences preferences2 = PrefsUtils.getPreferences(requireContext2);
            // For example, tapping row 3 stores the text "3", which the int serializer decodes
            // back to 3 on the next tap or list load.
            String positionJson = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(intClass)), position);
            SharedPreferences.Editor editor = preferences2.edit();
            editor.putString("lastSeriesLanguagePosition", positionJson);
            editor.apply();
            Context requireContext3 = fragment.requireContext();
            SharedPreferences preferences3 = PrefsUtils.getPreferences(requireContext3);
            String languageJson = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(DralatraLanguage.class)), dralatraLanguage);
            SharedPreferences.Editor editor2 = preferences3.edit();
            editor2.putString("lastSeriesLanguage", languageJson);
            editor2.apply();
            Context requireContext4 = fragment.requireContext();
            // Year position 0 is written together with the year value below, and
            // SeriesYearObserver reads this index back as its highlighted row.
            Integer yearPosition = 0;
            SharedPreferences preferences4 = PrefsUtils.getPreferences(requireContext4);
            String yearPositionJson = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(intClass)), yearPosition);
            SharedPreferences.Editor editor3 = preferences4.edit();
            editor3.putString("lastSeriesYearPosition", yearPositionJson);
            editor3.apply();
            // A new language resets the stored year to "All"
            DralatraYear dralatraYear = new DralatraYear("All");
            Context requireContext5 = fragment.requireContext();
            SharedPreferences preferences5 = PrefsUtils.getPreferences(requireContext5);
            String yearJson = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(DralatraYear.class)), dralatraYear);
            SharedPreferences.Editor editor4 = preferences5.edit();
            editor4.putString("lastSeriesYear", yearJson);
            editor4.apply();
            // The refresh is signalled only after all four apply calls, and apply updates the
            // in-memory preferences immediately, so anything reacting to the refresh reads the new
            // selection.
            fragment.getViewModel().getRefreshLiveData().setValue(Boolean.TRUE);
        }
        // Dismissal sits outside the comparison, so it also happens when the tapped row matches
        // the stored one.
        fragment.dismiss();
    }
}
