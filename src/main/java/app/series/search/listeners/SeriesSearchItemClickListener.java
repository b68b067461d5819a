/*
 * Handles taps on the series search grid. It reads the tapped series from the fragment's adapter
 * by position, puts it in a Bundle under the key "seriesItem", and navigates from the search
 * screen to the series detail destination. The adapter it reads is the one SeriesSearchObserver
 * installs on the grid.
 */
package app.series.search.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.ui.adapter.series.SeriesFilterAdapter;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.series.Data;
import com.welvania.iptv.ui.view.series.search.SeriesSearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final SeriesSearchFragment fragment;

    public SeriesSearchItemClickListener(SeriesSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SeriesSearchFragment fragment = this.fragment;
        SeriesFilterAdapter seriesAdapter = fragment.seriesAdapter;
        // SeriesSearchObserver assigns seriesAdapter when a search succeeds. If it is still null
        // here, the Intrinsics call throws and no navigation happens.
        if (seriesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seriesAdapter");
            throw null;
        }
        // The grid position indexes straight into the adapter's data source, so the grid and the
        // adapter must show the same list in the same order.
        Data seriesItem = seriesAdapter.getDataSource().get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("seriesItem", seriesItem);
        // 12 marks the two trailing arguments as defaults
        ViewUtils.navigate(fragment, R.id.action_seriesSearchFragment_to_seriesDetailFragment, bundle, null, null, 12);
    }
}
