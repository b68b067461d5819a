package app.player.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welvania.iptv.ui.view.player.ExoPlayerFragment;

import com.google.android.exoplayer2.Player;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for subtitle item selection
 */
public final class PlayerItemClickListener implements AdapterView.OnItemClickListener {

    public final ExoPlayerFragment fragment;

    public PlayerItemClickListener(ExoPlayerFragment exoPlayerFragment) {
        this.fragment = exoPlayerFragment;
    }

    /**
     * position indexes the adapter's subtitles list directly, so that list and the displayed rows
     * must share the same order.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ExoPlayerFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Preserve current playback position
        long j2 = this$0.getExoUtil().getCurrentPosition();

        // Select the subtitle
        this$0.getExoUtil().setSubtitle(String.valueOf(this$0.getSubtitleAdapter().items.get(position).url));

        // Hide subtitle selection UI
        ViewUtils.hide(this$0.getSubtitleListView());
        ViewUtils.hide(this$0.getListConstraintLayout());

        // Prepare again and restore position
        this$0.getExoUtil().prepare();
        // The position was read before setSubtitle and prepare, so this seek returns to where
        // playback stood before the switch.
        this$0.getExoUtil().seekTo(j2);

        Player player = this$0.getBinding().exoPlayerView.getPlayer();

        // The view may have no player attached; setPlayWhenReady(true) is then skipped.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }
}
