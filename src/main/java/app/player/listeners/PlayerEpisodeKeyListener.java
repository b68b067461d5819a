package app.player.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welvania.iptv.ui.view.player.ExoPlayerFragment;

import a1.j.a.b.r;
import a1.j.a.b.v0;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles keys in the player dialog. Most work happens on release; on press only the media keys
 * act.
 */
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
        boolean consumed = true;

        // Action 1 is KeyEvent.ACTION_UP, and key 4 is KEYCODE_BACK.
        if (action == 1) {
            if (keyCode != 4) {
                // DPAD_CENTER (23) or ENTER (66) call j() only while the subtitle list is not
                // VISIBLE and e() returns false.
                if ((keyCode == 23 || keyCode == 66) && this$0.getSubtitleListView().getVisibility() != 0
                        && !this$0.getBinding().playerView.e()) {
                    this$0.getBinding().playerView.j();
                }
            } else {
                // Back key: close open lists first, then the controller, else pause and dismiss
                ViewGroup group;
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
                    if (episodeListView.getVisibility() != 0) {
                        if (this$0.getBinding().playerView.e()) {
                            this$0.getBinding().playerView.d();
                        } else {
                            v0 player = this$0.getBinding().playerView.getPlayer();
                            // The player is cast to r, so any other v0 implementation throws
                            // ClassCastException here. k(false) runs only when K() is true.
                            if (player != null && ((r) player).K()) {
                                v0 player1 = this$0.getBinding().playerView.getPlayer();
                                Intrinsics.checkNotNull(player1);
                                ((r) player1).k(false);
                            }
                            this$0.dismiss();
                        }
                    } else {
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

        // On ACTION_DOWN, back returns consumed (true). This stops the dialog's own back handling
        // from starting and leaves dismissal to the ACTION_UP branch above.
        if (event.getAction() == 0) {
            if (keyCode == 4) {
                return consumed;
            }

            // Rewind (89), fast forward (90), pause (127) and play/pause (85) each call j(). They
            // still return false, so the key is passed on.
            if (keyCode == 89) {
                this$0.getBinding().playerView.j();
            }
            if (keyCode == 90) {
                this$0.getBinding().playerView.j();
            }
            if (keyCode == 127) {
                this$0.getBinding().playerView.j();
            }
            if (keyCode == 85) {
                this$0.getBinding().playerView.j();
            }
        }
        // Returned for every ACTION_UP, back included, and for every other action.
        return false;

    }

}
