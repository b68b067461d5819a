/*
 * Applies a new list of favourite series ids to the series fragment. The list is stored on the
 * fragment first. Once the grid has an adapter, each loaded item's isFav flag is recomputed and
 * the adapter is told to redraw.
 */
package app.ui.series.handlers;

import androidx.lifecycle.Observer;

import com.welvania.iptv.api.models.dralatra.series.Data;

import java.util.List;

import com.welvania.iptv.ui.view.series.SeriesFragment;

/**
 * Keeps the favourite series ids and marks the loaded series whose id is among them.
 */
public final class FavIconObserver implements Observer<List<Long>> {
    public final SeriesFragment fragment;

    public FavIconObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Long> ids) {
        fragment.favSeries = ids;
        if (fragment.getBinding() == null || fragment.getBinding().seriesGridView.getAdapter() == null) return;
        for (Data item : fragment.getSeriesVM().getSeriesItems()) {
            // An item with a null id is never marked as a favourite.
            item.isFav = item.id != null && ids.contains(item.id.longValue());
        }
        fragment.getSeriesAdapter().notifyDataSetChanged();
    }
}
