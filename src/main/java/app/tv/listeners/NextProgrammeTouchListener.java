/*
 * Hands presses on a view to the TvFragment it was built with, which does the actual work. The
 * listener keeps no state of its own beyond that fragment reference.
 */
package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;

public final class NextProgrammeTouchListener implements View.OnTouchListener {
    public final TvFragment fragment;

    public NextProgrammeTouchListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TvFragment fragment2 = fragment;
        // Only ACTION_DOWN acts, running reset, show and update in that order. The event still
        // reaches the view.
        if ((event == null ? null : Integer.valueOf(event.getAction())) != null && Integer.valueOf(event.getAction()).intValue() == MotionEvent.ACTION_DOWN) {
            fragment2.resetPlayer();
            fragment2.showControls();
            fragment2.updateNextProgramme();
        }
        // Returns true when view is null. Otherwise the view's own onTouchEvent decides whether
        // the event counts as consumed.
        return view == null || view.onTouchEvent(event);
    }
}
