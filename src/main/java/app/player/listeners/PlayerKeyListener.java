/*
 * Handles remote and keyboard keys for the series player dialog. On key release, back closes the
 * innermost open layer in turn: the subtitle list, then the controller, then the episode list.
 * With none of these open, back pauses playback and dismisses the dialog. Center or enter shows
 * the controller when neither the subtitle list nor the controller is up, and media next and
 * previous switch episodes from position 0. On key press, back is consumed, and rewind and fast
 * forward bring up the controller.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerKeyListener implements DialogInterface.OnKeyListener {
    public final SerieExoPlayerFragment fragment;

    public PlayerKeyListener(SerieExoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

        SerieExoPlayerFragment playerFragment = fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // Most actions run on release, so a single press and release acts once.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                    if (keyCode != KeyEvent.KEYCODE_MEDIA_NEXT) {
                        if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                            playerFragment.playPreviousEpisode(0L);
                        }
                    } else {
                        playerFragment.playNextEpisode(0L);
                    }
                } else if (playerFragment.getSubtitleListView().getVisibility() != View.VISIBLE
                        && !playerFragment.getBinding().exoPlayerView.isControllerVisible()) {
                    // This only shows the controller; if it is already visible nothing happens
                    // here, and the false return leaves the key to default handling.
                    playerFragment.getBinding().exoPlayerView.showController();
                }
            } else if (playerFragment.getSubtitleListView().getVisibility() == View.VISIBLE) {
                // Back closes the subtitle list first, together with the overlay container it sits
                // in.
                ViewUtils.hide(playerFragment.getSubtitleListView());
                ViewUtils.hide(playerFragment.getListConstraintLayout());
            } else {
                if (playerFragment.getBinding().exoPlayerView.isControllerVisible()) {
                    // With the controller up, back only hides it; the lists and the dialog stay as
                    // they are.
                    playerFragment.getBinding().exoPlayerView.hideController();
                } else {
                    if (playerFragment.getEpisodeListView().getVisibility() == View.VISIBLE) {
                        ViewUtils.hide(playerFragment.getListConstraintLayout());
                        ViewUtils.hide(playerFragment.getEpisodeListView());
                        ViewUtils.hide(playerFragment.getPlayerListHeader());
                    } else {
                        // Back with nothing open: pause playback and close the dialog
                        boolean playing = false;
                        // getPlayer can be null, and then playback is left untouched before the
                        // dialog is dismissed.
                        if (playerFragment.getBinding().exoPlayerView.getPlayer() != null && playerFragment.getBinding().exoPlayerView.getPlayer().isPlaying()) {
                            playing = true;
                        }
                        if (playing) {
                            Player player = playerFragment.getBinding().exoPlayerView.getPlayer();
                            Intrinsics.checkNotNull(player);
                            // setPlayWhenReady(false) pauses the player without releasing it.
                            player.setPlayWhenReady(false);
                        }
                        playerFragment.dismiss();
                    }
                }
            }

        }
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Consuming the press of back keeps the dialog from handling it on its own, so the
                // release branch above decides what back does.
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                // Both seek keys only reveal the controller; false is still returned, so the keys
                // go on to default handling.
                playerFragment.getBinding().exoPlayerView.showController();
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                playerFragment.getBinding().exoPlayerView.showController();
            }
        }
        // Every case except the press of back returns false, including every release.
        return false;
    }
}
