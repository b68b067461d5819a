/*
 * Click handler that starts episode playback through the fragment, passing false to
 * launchEpisodePlayer.
 */
package app.ui.series.info.flow;

import android.view.View;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

public final class PanelHideClickListener implements View.OnClickListener {
    public final SeriesInfoFragment fragment;

    public PanelHideClickListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SeriesInfoFragment fragment = this.fragment;
        // PanelShowClickListener makes the same call with true; the flag is the only difference
        // between the two handlers.
        fragment.launchEpisodePlayer(false);
    }
}
