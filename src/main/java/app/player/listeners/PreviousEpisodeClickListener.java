/*
 * Steps back one episode on click: the fragment plays it from position 0, then the title line is
 * rebuilt from the season and episode positions that call leaves.
 */
package app.player.listeners;

import android.view.View;

import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousEpisodeClickListener implements View.OnClickListener {
    public final SerieExoPlayerFragment fragment;

    public PreviousEpisodeClickListener(SerieExoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SerieExoPlayerFragment playerFragment = fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        playerFragment.playPreviousEpisode(0L);
        // Positions are zero-based, so season 0 and episode 4 show as Season 1 | Episode 5.
        playerFragment.getContentName().setText(playerFragment.getSerieItem().title + " | Season " + (playerFragment.seasonPosition + 1) + " | Episode " + (playerFragment.episodePosition + 1));
    }
}
