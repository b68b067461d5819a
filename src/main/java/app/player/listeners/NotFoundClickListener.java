/*
 * On click, shows the fragment's not-found message through ViewUtils.showMessage; it only reads a
 * string resource and changes no player state.
 */
package app.player.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.player.ExoPlayerFragment;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NotFoundClickListener implements View.OnClickListener {
    /**
     * Unlike the other listeners here, it holds the general player fragment and uses it only as a
     * Fragment to fetch the string and host the message.
     */
    public final ExoPlayerFragment fragment;

    public NotFoundClickListener(ExoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment playerFragment = fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        String message = playerFragment.getString(R.string.not_found_anything);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.not_found_anything)");
        ViewUtils.showMessage(playerFragment, message);
    }
}
