/*
 * Dismisses a dialog when the back key is released. The wrapped fragment is null-checked on each
 * key event rather than when the listener is built.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welvania.iptv.ui.view.player.ExoPlayerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerDialogKeyListener implements DialogInterface.OnKeyListener {

    public final ExoPlayerFragment fragment;

    public PlayerDialogKeyListener(ExoPlayerFragment exoPlayerFragment) {
        this.fragment = exoPlayerFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ExoPlayerFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int action = keyEvent.getAction();
        if (action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
        }
        // Returning false even after dismissing leaves every key unconsumed, so the dialog's own
        // key handling still sees it.
        return false;
    }

}
