/*
 * Handles picking an episode in the series info dialog. It records the chosen index on the
 * fragment and labels the episode button with a one-based number. It then closes the episode list,
 * moves focus to the source button, and rebuilds the source list for that episode.
 */
package app.ui.series.info.flow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
    public final SeriesInfoFragment fragment;

    public EpisodeItemClickListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SeriesInfoFragment fragment = this.fragment;
        // The index is stored zero-based and the label below adds one, so position 0 shows
        // "Episode 1".
        fragment.episodePosition = position;
        Button episodeButton = fragment.getBinding().episodeButton;
        episodeButton.setText(Intrinsics.stringPlus("Episode ", Integer.valueOf(position + 1)));

        ListView episodeListview = fragment.getBinding().seriesEpisodeListview;
        ViewUtils.hide(episodeListview);

        fragment.getBinding().sourceButton.requestFocus();

        // This runs after episodePosition is updated, so the rebuilt source list is built after
        // the new index is in place.
        fragment.setupSeriesUrlList();
    }
}
