/*
 * Observes the series year list resource. On success, it drops years whose text is null or empty,
 * builds a new YearAdapter for the grid, and highlights the index stored under
 * lastSeriesYearPosition. The error and loading states only write to the log, and loading logs
 * only when a Timber tree is planted.
 */
package app.ui.series.year.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.data.Resource;
import app.prefs.PrefsUtils;
import app.ui.adapter.year.YearAdapter;

import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.series.year.SeriesYearFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import timber.log.Timber;

public final class SeriesYearObserver implements Observer {
    public final SeriesYearFragment fragment;

    public SeriesYearObserver(SeriesYearFragment seriesYearFragment) {
        this.fragment = seriesYearFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SeriesYearFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        // Status ordinal 0 carries the year list, ordinal 1 logs the resource message, and ordinal
        // 2 logs a loading line.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2 && Timber.treeCount() > 0) {
                    Timber.d("Loading getSeriesYearList()");
                }
            } else {
                Timber.e(resource.message);
            }
        } else {
            Object data = resource.data;
            // A successful resource must carry data here, or checkNotNull throws before any
            // adapter is built.
            Intrinsics.checkNotNull(data);
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : (Iterable) data) {
                String yearValue = ((DralatraYear) obj2).year;
                // Years without a value are not listed
                if (yearValue != null && yearValue.length() != 0) {
                    arrayList.add(obj2);
                }
            }
            Context requireContext = fragment.requireContext();
            // Stored positions index this filtered list. For example, a raw list of "", "2020" and
            // "2021" becomes "2020" and "2021", so index 0 means 2020.
            fragment.seriesYearAdapter = new YearAdapter(requireContext, arrayList);
            fragment.getBinding().gridView.setAdapter(fragment.seriesYearAdapter);
            YearAdapter yearAdapter = fragment.seriesYearAdapter;
            Context requireContext2 = fragment.requireContext();
            String savedPosition = PrefsUtils.getPreferences(requireContext2).getString("lastSeriesYearPosition", "");
            Json json = PrefsUtils.json;
            Intrinsics.checkNotNull(savedPosition);
            // Only the highlight is restored, with no scroll call, unlike the language grid.
            yearAdapter.position = (Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(int.class)), savedPosition);
            yearAdapter.notifyDataSetChanged();
        }
    }
}
