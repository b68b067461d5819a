package app.ui.series.handlers;

import androidx.lifecycle.Observer;

import com.welvania.iptv.ui.view.series.SeriesFragment;

/**
 * Keeps the number of series the current genre holds; paging stops at its last page.
 */
public final class SeriesCountObserver implements Observer<Integer> {
    public final SeriesFragment fragment;

    public SeriesCountObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        fragment.setTotalItemCount(count == null ? 0 : count);
    }
}
