/*
 * Reacts to a Resource emitted for a movie's sources. On the first status ordinal it advances the
 * fragment's subtitleIndex and takes the matching entry of the movie's urls as selectedUrl. It
 * then plays the emitted list from the position given at construction. The other two statuses only
 * log, and only when a Timber tree is planted. subtitleIndex serves as a 1-based cursor into urls,
 * moved on by one per success.
 */
package app.player.listeners;

import androidx.lifecycle.Observer;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.player.ExoPlayerFragment;

import app.data.Resource;
import app.util.ViewUtils;
import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayerSourceObserver implements Observer {

    public final ExoPlayerFragment fragment;

    /**
     * Playback position passed unchanged to playModels on every success.
     */
    public final long position;

    public PlayerSourceObserver(ExoPlayerFragment exoPlayerFragment, long position) {
        this.fragment = exoPlayerFragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        ExoPlayerFragment this$0 = fragment;
        long j2 = position;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ordinal = resource.status.ordinal();

        MovieList.Data.Url nextUrl;
        List<MovieList.Data.Url> urls;
        String movingMessage;
        String str;

        if (ordinal == 0) {
            // The first success is silent and later ones announce the move. For example,
            // subtitleIndex 0 becomes 1 and selects urls[0] with no message; a later success with
            // 1 shows the message and selects urls[1].
            if (this$0.subtitleIndex != 0) {
                movingMessage = this$0.getString(R.string.moving_to_next_source);
                Intrinsics.checkNotNullExpressionValue(movingMessage, "getString(R.string.moving_to_next_source)");
                ViewUtils.showMessage(this$0, movingMessage);
            }
            this$0.subtitleIndex++;
            urls = this$0.getMovie().urls;
            if (urls == null) {
                nextUrl = null;
            } else {
                nextUrl = urls.get(this$0.subtitleIndex - 1);
            }
            // A null urls list leaves nextUrl null and this check throws; an index past the end of
            // urls throws from get instead.
            Intrinsics.checkNotNull(nextUrl);
            this$0.selectedUrl = nextUrl;
            Object obj2 = resource.data;
            Intrinsics.checkNotNull(obj2);
            this$0.playModels((List) obj2, j2);
        } else if (ordinal == 1) {
            if (Timber.treeCount() > 0) {
                str = resource.message;
                Intrinsics.checkNotNull(str);
                Timber.e(str);
            }
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            Object[] objArr = new Object[0];
            str = "Loading";
            Timber.d(str, objArr);
        }
    }
}
