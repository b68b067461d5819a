/*
 * Applies a subtitle picked from the subtitle list. It records the player's current position and
 * sets the tapped entry's url as the subtitle. It then closes the subtitle overlay, prepares the
 * player again and seeks back to the recorded position.
 */
package app.player.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SourceItemClickListener implements AdapterView.OnItemClickListener {
    public final SerieExoPlayerFragment fragment;

    public SourceItemClickListener(SerieExoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SerieExoPlayerFragment playerFragment = fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // Taken before setSubtitle and prepare, so the playback position is still known after the
        // player is rebuilt.
        long duration = playerFragment.getExoUtil().getCurrentPosition();
        if (Timber.treeCount() > 0) {
            Timber.d((Throwable) null, Intrinsics.stringPlus("heyDuration: ", duration));
        }
        // The tapped position indexes the subtitle adapter's items, which is the adapter bound to
        // the subtitle list view; a null url becomes the text "null".
        playerFragment.getExoUtil().setSubtitle(String.valueOf(playerFragment.getSubtitleAdapter().items.get(position).url));

        ViewUtils.hide(playerFragment.getSubtitleListView());
        ViewUtils.hide(playerFragment.getListConstraintLayout());

        // Rebuild playback with the new subtitle and resume where it was
        playerFragment.getExoUtil().prepare();
        // Seeking must follow prepare; without it playback would restart from the beginning of the
        // source.
        playerFragment.getExoUtil().seekTo(duration);
    }
}
