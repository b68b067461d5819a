/*
 * Opens the series details screen when an item is clicked, passing the adapter's item at that
 * position and the position itself in a bundle.
 */
package app.ui.series.handlers;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.os.BundleKt;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.series.Data;
import com.welvania.iptv.ui.view.series.SeriesFragment;

import app.util.ViewUtils;

import kotlin.Pair;

public final class SeriesItemClickListener implements AdapterView.OnItemClickListener {
    public final SeriesFragment fragment;

    public SeriesItemClickListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SeriesFragment this$0 = fragment;

        // The click position indexes the adapter's items directly, so it must lie within that list
        // or the lookup throws.
        Data seriesItem = this$0.getSeriesAdapter().items.get(position);

        // Opens the series details with the clicked item and its position
        ViewUtils.navigate(
                this$0,
                R.id.action_seriesFragment_to_seriesInfoFragment,
                BundleKt.bundleOf(new Pair<>(seriesItemKey(), seriesItem), new Pair<>(movieIdKey(), position)),
                null,
                null,
                12
        );
    }

    /**
     * The bundle keys are fixed strings; the "movieId" entry holds the clicked list position, not
     * an item id.
     */
    public static String seriesItemKey() {
        return "seriesItem";
    }

    public static String movieIdKey() {
        return "movieId";
    }
}
