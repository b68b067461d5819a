/*
 * Wires the fourth quality button to the TvFragment. A press plays with that button's label and
 * index 3, then shows the controls.
 */
package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;

public final class QualityFourthTouchListener implements View.OnTouchListener {

    public final TvFragment fragment;

    public QualityFourthTouchListener(final TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final TvFragment tvFragment = this.fragment;
        // getAction is boxed, so a null event leaves action null and skips the branch instead of
        // throwing.
        final Integer action = event == null ? null : event.getAction();
        // The null check must come first, because comparing action to ACTION_DOWN unboxes it.
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // Plays with the fourth quality button's label at touch time, then shows the controls.
            tvFragment.playChannel(tvFragment.binding.infoBarChannel.btnQualityFourth.getText().toString(), 3);
            tvFragment.showControls();
        }
        // True for a null view; otherwise the view's onTouchEvent result.
        return v == null ? true : v.onTouchEvent(event);
    }

}
