/*
 * Routes remote-control keys for an ExoPlayerFragment's dialog, using the fragment's subtitle
 * list, list container, episode list and player view. When a key is released, back closes the
 * top-most open layer. That is the subtitle list with its container, else the episode list with
 * the container, else the controller; with nothing open it pauses playback and dismisses the
 * fragment. Center or enter instead reveals the controller. When a key is pressed, back is
 * consumed and media keys reveal the controller. episodeListView must be set before back is
 * released past the subtitle branch, or the access throws.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welvania.iptv.ui.view.player.ExoPlayerFragment;

import com.google.android.exoplayer2.Player;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerEpisodeKeyListener implements DialogInterface.OnKeyListener {

    public final ExoPlayerFragment fragment;

    public PlayerEpisodeKeyListener(ExoPlayerFragment exoPlayerFragment) {
        this.fragment = exoPlayerFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ExoPlayerFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        int action = event.getAction();
        // Only returned for a back press; every other path ends in return false.
        boolean consumed = true;

        if (action == KeyEvent.ACTION_UP) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                // DPAD_CENTER (23) or ENTER (66) show the controller only while the subtitle list is
                // not VISIBLE and the controller is not shown.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && this$0.getSubtitleListView().getVisibility() != View.VISIBLE
                        && !this$0.getBinding().exoPlayerView.isControllerVisible()) {
                    this$0.getBinding().exoPlayerView.showController();
                }
            } else {
                // Back key: close open lists first, then the controller, else pause and dismiss
                ViewGroup group;
                // Visibility 0 is View.VISIBLE, so this branch runs while the subtitle list is
                // shown, and the episode list is left as it is.
                if (this$0.getSubtitleListView().getVisibility() == 0) {
                    ViewUtils.hide(this$0.getSubtitleListView());
                    group = this$0.getListConstraintLayout();
                    ViewUtils.hide(group);
                } else {
                    View episodeListView = this$0.episodeListView;
                    if (episodeListView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("episodeListView");
                        throw null;
                    }
                    // Reached only when the subtitle list is not visible, so this checks the next
                    // layer, the episode list.
                    if (episodeListView.getVisibility() != 0) {
                        if (this$0.getBinding().exoPlayerView.isControllerVisible()) {
                            this$0.getBinding().exoPlayerView.hideController();
                        } else {
                            Player player = this$0.getBinding().exoPlayerView.getPlayer();
                            // Paused (setPlayWhenReady(false)) only while it is playing.
                            if (player != null && player.isPlaying()) {
                                Player player1 = this$0.getBinding().exoPlayerView.getPlayer();
                                Intrinsics.checkNotNull(player1);
                                player1.setPlayWhenReady(false);
                            }
                            // Reached only when no list and no controller is visible, so a back
                            // release with nothing open leaves the player.
                            this$0.dismiss();
                        }
                    } else {
                        // The episode list is open, so hiding it and its container ends this back
                        // release, leaving the controller and playback untouched.
                        ViewUtils.hide(this$0.getListConstraintLayout());
                        group = this$0.episodeListView;
                        if (group == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("episodeListView");
                            throw null;
                        }
                        ViewUtils.hide(group);
                    }
                }
            }
        }

        // A back press returns true so the dialog does not act on the press itself; the matching
        // release, handled above, does the closing.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return consumed;
            }

            // Rewind (89), fast forward (90), pause (127) and play/pause (85) each show the controller. They
            // still return false, so the key is passed on.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                this$0.getBinding().exoPlayerView.showController();
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                this$0.getBinding().exoPlayerView.showController();
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                this$0.getBinding().exoPlayerView.showController();
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                this$0.getBinding().exoPlayerView.showController();
            }
        }
        return false;

    }

}
