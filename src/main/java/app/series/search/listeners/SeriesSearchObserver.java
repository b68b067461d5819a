/*
 * Reacts to search result updates for the series search screen. On success it builds a new
 * SeriesFilterAdapter from the returned series list, stores it on the fragment, and sets it on the
 * grid view. SeriesSearchItemClickListener later reads that stored adapter by position. Errors are
 * logged, and the loading state writes a debug message.
 */
package app.series.search.listeners;

import android.content.Context;
import android.widget.GridView;

import app.data.Resource;
import app.ui.adapter.series.SeriesFilterAdapter;

import com.welvania.iptv.api.models.dralatra.series.DralatraSeries;
import com.welvania.iptv.api.models.dralatra.series.Data;
import com.welvania.iptv.ui.view.series.search.SeriesSearchFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.lifecycle.Observer;

import timber.log.Timber;

public final class SeriesSearchObserver implements Observer {
    public final SeriesSearchFragment fragment;

    public SeriesSearchObserver(SeriesSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SeriesSearchFragment fragment = this.fragment;
        Resource resource = (Resource) o;
        // status ordinals: 0 = success, 1 = error, 2 = loading
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            // requireContext throws if the fragment is no longer attached, so a result that
            // arrives after detach fails here.
            Context context = fragment.requireContext();
            DralatraSeries series = (DralatraSeries) resource.data;
            List<Data> items = series == null ? null : series.data;
            // A successful result whose payload or list is null fails here; it does not produce an
            // empty grid.
            Intrinsics.checkNotNull(items);
            fragment.seriesAdapter = new SeriesFilterAdapter(context, items);

            GridView gridView = fragment.getBinding().gridView;
            // This reads back the field assigned just above, so the null check cannot trip on this
            // path.
            SeriesFilterAdapter seriesAdapter = fragment.seriesAdapter;
            if (seriesAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seriesAdapter");
                throw null;
            }
            gridView.setAdapter(seriesAdapter);
        } else if (ordinal == 1) {
            Timber.e(resource.error);
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            Timber.d("Search Loading");
        }
    }
}
