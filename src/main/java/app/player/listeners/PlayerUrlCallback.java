package app.player.listeners;

import com.htetznaing.xgetter.OnTaskCompleted;
import com.htetznaing.xgetter.model.XModel;
import com.welvania.iptv.ui.view.player.ExoPlayerFragment;

import java.util.ArrayList;

/**
 * xGetter's answer for the movie player: the links found are played from the given position, a page
 * that only embeds a player is looked up in turn, and when nothing is found the selected source goes
 * to the link resolver (ExoVM).
 */
public final class PlayerUrlCallback implements OnTaskCompleted {

    public final ExoPlayerFragment fragment;

    public final long position;

    public PlayerUrlCallback(ExoPlayerFragment exoPlayerFragment, long position) {
        this.fragment = exoPlayerFragment;
        this.position = position;
    }

    @Override
    public void onRedirect(String url) {
        if (url != null) {
            fragment.playUrl(url, position);
        }
    }

    @Override
    public void onError() {
        if (fragment.selectedUrl != null && fragment.selectedUrl.getUrl() != null) {
            fragment.resolveUrl(fragment.selectedUrl.getUrl(), position);
        }
    }

    @Override
    public void onTaskCompleted(ArrayList<XModel> vidURL, boolean multipleQuality) {
        if (vidURL != null && !vidURL.isEmpty()) {
            fragment.playModels(vidURL, position);
        } else {
            onError();
        }
    }
}
