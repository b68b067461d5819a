/*
 * Observes a Resource of source urls and acts on its status. On success the list goes to the
 * fragment's quality picker together with the stored start position. On error the fragment's
 * source attempt counter goes up and playback is set up again from that same position.
 */
package app.player.listeners;

import androidx.lifecycle.Observer;

import com.welvania.iptv.api.models.dralatra.series.Url;
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import java.util.List;

import app.data.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackRetryObserver implements Observer {
    /**
     * Position passed to both the quality picker and setupPlayback, so a retry resumes at the
     * position given to the constructor.
     */
    public final long startPosition;
    public final SerieExoPlayerFragment fragment;


    public PlaybackRetryObserver(SerieExoPlayerFragment fragment, long startPosition) {
        this.fragment = fragment;
        this.startPosition = startPosition;
    }


    @Override
    public final void onChanged(Object obj) {
        SerieExoPlayerFragment playerFragment = fragment;
        long startPosition = this.startPosition;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // 0 = success, 1 = error
        int ordinal = resource.status.ordinal();
        // Any other status, such as loading, falls through with no action.
        if (ordinal == 0) {
            final List<Url> sources = (List) resource.data;
            Intrinsics.checkNotNull(sources);
            playerFragment.showQualityChoices(sources, startPosition);

        } else if (ordinal == 1) {
            // On error, move on to the episode's next source
            playerFragment.sourceAttemptCount += 1;

            List<Url> sourceUrls = playerFragment.getEpisode().urls;

            // The counter is read one-based: after it goes from 0 to 1, the entry at index 0 is
            // fetched and must be non-null before the retry.
            Url nextSource = sourceUrls == null ? null : sourceUrls.get(playerFragment.sourceAttemptCount - 1);

            Intrinsics.checkNotNull(nextSource);
            playerFragment.setupPlayback(startPosition);
        }
    }
}
