/*
 * Opens the subtitle picker when the subtitle button is clicked. With no subtitle adapter it shows
 * a not-found message instead; otherwise it reveals the list container and subtitle list and moves
 * focus to the list. PlayerSubtitleObserver assigns subtitleAdapter before it installs this
 * listener on the subtitle button.
 */
package app.player.listeners;

import android.view.View;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.player.ExoPlayerFragment;
import com.welvania.iptv.ui.view.player.ExoPlayerFragmentFocusSubtitleListKt;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerSubtitleButtonListener implements View.OnClickListener {

    public final ExoPlayerFragment fragment;

    public PlayerSubtitleButtonListener(ExoPlayerFragment exoPlayerFragment) {
        this.fragment = exoPlayerFragment;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayerFragment thisRef = this.fragment;
        Intrinsics.checkNotNullParameter(thisRef, "this$0");
        String errorMessage;
        // The raw field is read here so that an unset adapter can be detected and reported.
        if (thisRef.subtitleAdapter == null) {
            errorMessage = thisRef.getString(R.string.not_found_subtitle);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.not_found_subtitle)");
            ViewUtils.showMessage(thisRef, errorMessage);
        } else {
            // Both containers become visible before the list takes the focus.
            ViewUtils.show(thisRef.getListConstraintLayout());
            ViewUtils.show(thisRef.getSubtitleListView());
            ExoPlayerFragmentFocusSubtitleListKt.focusSubtitleList(thisRef);
        }
    }
}
