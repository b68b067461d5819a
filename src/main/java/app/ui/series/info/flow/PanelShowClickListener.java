/*
 * Click handler that starts episode playback through the fragment, passing true to
 * launchEpisodePlayer.
 */
package app.ui.series.info.flow;

import android.view.View;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

public final class PanelShowClickListener implements View.OnClickListener {
    public final SeriesInfoFragment fragment;

    public PanelShowClickListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SeriesInfoFragment fragment = this.fragment;
        // PanelHideClickListener makes the same call with false; the flag is the only difference
        // between the two handlers.
        fragment.launchEpisodePlayer(true);
    }
}
