/*
 * Opens the source list when its button is clicked. It makes the list visible and gives it focus,
 * so remote navigation starts inside it.
 */
package app.ui.series.info.flow;

import android.view.View;
import android.widget.ListView;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

public final class SourceListFocusListener implements View.OnClickListener {
    public final SeriesInfoFragment fragment;

    public SourceListFocusListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SeriesInfoFragment fragment = this.fragment;
        ListView sourceListview = fragment.getBinding().seriesSourceListview;
        ViewUtils.show(sourceListview);

        // Focus is requested after the list is shown, because Android does not give focus to a
        // view that is not visible.
        fragment.getBinding().seriesSourceListview.requestFocus();
    }
}
