/*
 * Takes the menu's movie list from a Resource. On the first status ordinal it stores the list on
 * the fragment and streams one randomly chosen movie through playHlsStream on the fragment's
 * ExoPlayer. The second status logs the error, and the third logs only when a Timber tree is
 * planted.
 */
package app.ui.menu.listeners;

import androidx.lifecycle.Observer;

import app.data.Resource;

import com.google.android.exoplayer2.ExoPlayer;
import com.welvania.iptv.api.models.dralatra.menumovie.MenuMovie;
import com.welvania.iptv.ui.view.menu.MenuFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public final class MenuMoviesObserver implements Observer {

    public final MenuFragment fragment;

    public MenuMoviesObserver(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MenuFragment this$0 = fragment;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            Object data = resource.data;
            Intrinsics.checkNotNull(data);
            this$0.movies = (List) data;
            ExoPlayer exoPlayer = this$0.getExoPlayer();
            // Plays a randomly picked movie from the menu list
            String str = ((MenuMovie) CollectionsKt.random((Collection<? extends Object>) resource.data, Random.Default)).url;
            Intrinsics.checkNotNull(str);
            this$0.playHlsStream(exoPlayer, str);
        } else if (ordinal == 1) {
            Timber.e(resource.error);
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            Timber.d("Loading getMenuMovies()");
        }
    }
}
