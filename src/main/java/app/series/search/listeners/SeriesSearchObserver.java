package app.series.search.listeners;

import android.content.Context;
import android.widget.GridView;

import app.data.Resource;
import app.ui.adapter.series.SeriesFilterAdapter;

import com.welvania.iptv.api.models.dralatra.series.DralatraSeries;
import com.welvania.iptv.api.models.dralatra.series.Data;
import com.welvania.iptv.ui.view.series.search.SeriesSearchFragment;

import f1.j.b.h;

import java.util.List;

import y0.q.b0;

/**
 * Observer for search results: a success builds a fresh adapter from the returned items and puts
 * it in the grid, while error and loading are only logged.
 */
public final class SeriesSearchObserver implements b0 {
    public final SeriesSearchFragment fragment;

    public SeriesSearchObserver(SeriesSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        SeriesSearchFragment fragment = this.fragment;
        Resource resource = (Resource) o;
        // status ordinals: 0 = success, 1 = error, 2 = loading
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            Context context = fragment.requireContext();
            DralatraSeries series = (DralatraSeries) resource.data;
            List<Data> items = series == null ? null : series.items;
            h.c(items);
            // The adapter is rebuilt on every success, so each search replaces the previous
            // results instead of adding to them.
            fragment.seriesAdapter = new SeriesFilterAdapter(context, items);

            GridView gridView = fragment.getBinding().gridView;
            // Read back from the fragment because the item click listener indexes into this same
            // adapter.
            SeriesFilterAdapter seriesAdapter = fragment.seriesAdapter;
            if (seriesAdapter == null) {
                h.l("seriesAdapter");
                throw null;
            }
            gridView.setAdapter(seriesAdapter);
        } else if (ordinal == 1) {
            m1.a.b.a(resource.error);
        } else if (ordinal == 2 && m1.a.b.d() > 0) {
            m1.a.b.c(null, "Search Loading");
        }
    }
}
