/*
 * Observes the Resource produced when episode playback starts and branches on its status. Success
 * hands the returned source urls and the stored start position to the fragment's quality picker.
 * Error logs the failure and retries setupPlayback while the attempt count stays within the
 * episode's url count. Loading writes a debug line only when a logging tree is planted.
 */
package app.player.listeners;

import androidx.lifecycle.Observer;

import com.welvania.iptv.api.models.dralatra.series.Url;
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import java.util.List;

import app.data.Resource;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PlaybackStartObserver implements Observer {
    /**
     * Position to start or resume from; every retry started through this observer reuses it
     * unchanged.
     */
    public final long startPosition;
    public final SerieExoPlayerFragment fragment;


    public PlaybackStartObserver(SerieExoPlayerFragment fragment, long startPosition) {
        this.fragment = fragment;
        this.startPosition = startPosition;
    }

    @Override
    public final void onChanged(Object obj) {
        SerieExoPlayerFragment playerFragment = fragment;
        long startPosition = this.startPosition;

        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // 0 = success, 1 = error, 2 = loading
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            final List<Url> sources = (List) resource.data;
            Intrinsics.checkNotNull(sources);
            playerFragment.showQualityChoices(sources, startPosition);
        } else if (ordinal == 1) {
            Timber.e(resource.error);
            // On error, move on to the episode's next source
            playerFragment.sourceAttemptCount++;
            // The count is used one-based: from 0 it becomes 1 and urls[0] is checked. No further
            // attempt is made once the count passes the number of urls.
            List<Url> sourceUrls = playerFragment.getEpisode().urls;
            // With two urls, the first error sets the count to 1 and the second sets it to 2, both
            // of which retry; a third sets it to 3, which exceeds 2, so the method returns without
            // retrying. A null urls list skips this guard.
            if (sourceUrls != null && playerFragment.sourceAttemptCount > sourceUrls.size()) {
                return;
            }
            // With a null urls list this non-null check throws before setupPlayback is reached.
            Intrinsics.checkNotNull(sourceUrls == null ? null : sourceUrls.get(playerFragment.sourceAttemptCount - 1));
            playerFragment.setupPlayback(startPosition);
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            Timber.d(null, "Loading", new Object[0]);
        }
    }
}
