/*
 * Opens the episode list when its button is clicked. It makes the list visible and gives it focus,
 * so remote navigation starts inside it.
 */
package app.ui.series.info.flow;

import android.view.View;
import android.widget.ListView;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

public final class EpisodeListFocusListener implements View.OnClickListener {
    public final SeriesInfoFragment fragment;

    public EpisodeListFocusListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SeriesInfoFragment fragment = this.fragment;
        ListView episodeListview = fragment.getBinding().seriesEpisodeListview;
        ViewUtils.show(episodeListview);

        // Focus is requested after the list is shown, because Android does not give focus to a
        // view that is not visible.
        fragment.getBinding().seriesEpisodeListview.requestFocus();
    }
}
