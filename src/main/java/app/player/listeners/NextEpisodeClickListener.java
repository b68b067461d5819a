/*
 * Moves to the next episode on click: the fragment plays it from position 0, then the title line
 * is rebuilt from the fragment's season and episode positions.
 */
package app.player.listeners;

import android.view.View;

import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NextEpisodeClickListener implements View.OnClickListener {
    public final SerieExoPlayerFragment fragment;

    public NextEpisodeClickListener(SerieExoPlayerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        SerieExoPlayerFragment playerFragment = fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        playerFragment.playNextEpisode(0L);
        // Runs after playNextEpisode, so the one-based numbers show whatever positions that call
        // left behind.
        playerFragment.getContentName().setText(playerFragment.getSerieItem().title + " | Season " + (playerFragment.seasonPosition + 1) + " | Episode " + (playerFragment.episodePosition + 1));
    }
}
