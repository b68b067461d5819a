/*
 * Handles a tap on an entry of the series player's episode list. The tapped index becomes the
 * fragment's episode position. If both that index and the current season position fall inside
 * their lists, the episode's first url becomes the current source, any subtitle already chosen
 * moves to that source's first subtitle, and playback restarts from 0. Otherwise a not-found toast
 * appears. Either way the title line is rebuilt from the season and episode positions and the list
 * overlay is hidden, so the episode list closes after every tap.
 */
package app.player.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.series.Data;
import com.welvania.iptv.api.models.dralatra.series.Episode;
import com.welvania.iptv.api.models.dralatra.series.Season;
import com.welvania.iptv.api.models.dralatra.series.Subtitle;
import com.welvania.iptv.api.models.dralatra.series.Url;
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import java.util.Collection;
import java.util.List;

import app.util.ViewUtils;
import app.support.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Player fragment whose season and episode positions, current source and subtitle url this
     * listener reads and writes.
     */
    public final SerieExoPlayerFragment fragment;

    public EpisodeItemClickListener(SerieExoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SerieExoPlayerFragment playerFragment = fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // Stored before the range check, so the title line written at the end shows the tapped
        // number even when the tap is rejected.
        playerFragment.episodePosition = position;
        Season season;
        List<Season> allSeasons = playerFragment.getSerieItem().seasons;
        Intrinsics.checkNotNull(allSeasons);
        season = allSeasons.get(playerFragment.seasonPosition);
        // The current season's episodes are fetched here only to bound the tap; a null season
        // leaves allEpisodes null for the check below.
        List<Episode> allEpisodes = season == null ? null : season.episodes;
        // Both bounds come from CollectionUtils.sizeMinus with 1: position and seasonPosition must
        // each be at most it.
        if (position <= CollectionUtils.sizeMinus(allEpisodes, 1) && playerFragment.seasonPosition <= CollectionUtils.sizeMinus(playerFragment.getSerieItem().seasons, 1)) {
            Episode currentEpisode;
            Data data = playerFragment.getSerieItem();
            Intrinsics.checkNotNull(data);

            List<Season> seasonList = data.seasons;
            Season currentSeason;
            if (seasonList == null)
                currentSeason = null;
            else
                currentSeason = seasonList.get(playerFragment.seasonPosition);

            // The season is read again through data.seasons; a null list leaves currentSeason null
            // and this non-null check throws.
            Intrinsics.checkNotNull(currentSeason);

            List<Episode> episodes = currentSeason.episodes;
            if (episodes == null)
                currentEpisode = null;
            else
                currentEpisode = episodes.get(position);

            Intrinsics.checkNotNull(currentEpisode);

            List<Url> urls = currentEpisode.urls;

            // Only the first url of the episode becomes the current source; a null urls list
            // leaves it null, and the next check then throws.
            playerFragment.currentUrl = urls == null ? null : urls.get(0);
            Intrinsics.checkNotNull(playerFragment.currentUrl);
            Collection<Subtitle> subtitles = playerFragment.currentUrl.subtitles;
            // Only replaces an already chosen subtitle with the first one of the new source
            if (subtitles != null && !subtitles.isEmpty()) {
                String subtitleUrl = playerFragment.subtitleUrl;
                if (subtitleUrl != null && subtitleUrl.length() != 0) {
                    Url url = playerFragment.currentUrl;
                    Intrinsics.checkNotNull(url);
                    List<Subtitle> urlSubtitles = url.subtitles;
                    Intrinsics.checkNotNull(urlSubtitles);
                    Subtitle firstSubtitle = urlSubtitles.get(0);
                    // A null first entry or url passes null to String.valueOf(Object), which
                    // yields the four-letter text "null", not a null reference.
                    playerFragment.subtitleUrl = String.valueOf(firstSubtitle == null ? null : firstSubtitle.url);
                }
            }

            List<Season> seasonsForEpisode = playerFragment.getSerieItem().seasons;
            Season lastSeason;
            if (seasonsForEpisode == null) {
                lastSeason = null;
            } else {
                lastSeason = seasonsForEpisode.get(playerFragment.seasonPosition);
            }
            Intrinsics.checkNotNull(lastSeason);
            List<Episode> seasonEpisodes = lastSeason.episodes;
            Episode episode = seasonEpisodes == null ? null : seasonEpisodes.get(position);
            Intrinsics.checkNotNull(episode);
            // The episode is looked up again from the same season and position and set on the
            // fragment before setupPlayback starts it at position 0.
            playerFragment.setEpisode(episode);
            playerFragment.setupPlayback(0L);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT; playback is left as it was, and only the stored
            // episode position has changed.
            Toast.makeText(playerFragment.requireContext(), playerFragment.requireContext().getString(R.string.not_found_episode_season), 0).show();
        }
        // Positions are zero-based, so seasonPosition 0 and episodePosition 2 display as Season 1
        // | Episode 3.
        playerFragment.getContentName().setText(playerFragment.getSerieItem().title + " | Season " + (playerFragment.seasonPosition + 1) + " | Episode " + (playerFragment.episodePosition + 1));
        // The overlay container, list and header are hidden whether or not the tap was accepted.
        ViewUtils.hide(playerFragment.getListConstraintLayout());
        ViewUtils.hide(playerFragment.getEpisodeListView());
        ViewUtils.hide(playerFragment.getPlayerListHeader());
    }
}
