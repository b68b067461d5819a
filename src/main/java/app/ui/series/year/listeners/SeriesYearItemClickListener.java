/*
 * Handles a tap in the series year picker. For a row other than the stored one, it highlights the
 * row, saves its index and its year object as JSON in shared preferences, and signals the view
 * model to refresh. Every tap dismisses the picker. The stored language stays untouched, while the
 * language listener resets both year keys whenever the language changes.
 */
package app.ui.series.year.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.ui.adapters.ListAdapter2;
import app.prefs.PrefsUtils;
import app.ui.adapter.year.YearAdapter;

import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.series.SeriesVM;
import com.welvania.iptv.ui.view.series.year.SeriesYearFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class SeriesYearItemClickListener implements AdapterView.OnItemClickListener {
    public final SeriesYearFragment fragment;

    public SeriesYearItemClickListener(SeriesYearFragment seriesYearFragment) {
        this.fragment = seriesYearFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        SeriesYearFragment fragment = this.fragment;
        Context requireContext = fragment.requireContext();
        SharedPreferences preferences = PrefsUtils.getPreferences(requireContext);
        // The stored index is the JSON text written here, or the 0 written by the language
        // listener after a language change.
        String savedPosition = preferences.getString("lastSeriesYearPosition", "");
        Json json = PrefsUtils.json;
        Intrinsics.checkNotNull(savedPosition);
        SerializersModule module = json.getSerializersModule();
        Class<Integer> intClass = int.class;
        // Only a different year than the stored one updates the selection and reloads
        if (((Integer) json.decodeFromString(SerializersKt.serializer(module, Reflection.typeOf(intClass)), savedPosition)).intValue() != i) {
            // The highlight is updated before the item is read. The index refers to the list the
            // year observer built, with empty years already removed.
            YearAdapter yearAdapter = fragment.seriesYearAdapter;
            yearAdapter.position = i;
            yearAdapter.notifyDataSetChanged();
            ListAdapter2 adapter = fragment.seriesYearAdapter;
            DralatraYear item = (DralatraYear) adapter.items.get(i);
            Context requireContext2 = fragment.requireContext();
            Integer position = i;
            SharedPreferences preferences2 = PrefsUtils.getPreferences(requireContext2);
            // For example, tapping row 4 stores the text "4", and the next tap on row 4 then
            // matches it and skips the writes.
            String positionJson = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(intClass)), position);
            SharedPreferences.Editor editor = preferences2.edit();
            editor.putString("lastSeriesYearPosition", positionJson);
            editor.apply();
            Context requireContext3 = fragment.requireContext();
            SharedPreferences preferences3 = PrefsUtils.getPreferences(requireContext3);
            // The whole year object is saved alongside its index, so readers of lastSeriesYear get
            // the value itself and not only a position.
            String yearJson = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(DralatraYear.class)), item);
            SharedPreferences.Editor editor2 = preferences3.edit();
            editor2.putString("lastSeriesYear", yearJson);
            editor2.apply();
            // The refresh is signalled only after both apply calls, so the view model sees the new
            // year and position in preferences.
            fragment.getViewModel().getRefreshLiveData().setValue(Boolean.TRUE);
        }
        fragment.dismiss();
    }
}
