/*
 * On each finger-down touch, resets the player, shows the controls and seeks forward, by 1 on a
 * first press and by 5 while controlsLocked is set.
 */
package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;

public final class SeekForwardTouchListener implements View.OnTouchListener {
    public final TvFragment fragment;

    public SeekForwardTouchListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TvFragment fragment = this.fragment;
        if ((event == null ? null : Integer.valueOf(event.getAction())) != null && Integer.valueOf(event.getAction()).intValue() == MotionEvent.ACTION_DOWN) {
            fragment.resetPlayer();
            fragment.showControls();
            // controlsLocked is set true after every press, so unless something clears it in
            // between, successive presses seek 1, 5, 5.
            if(fragment.controlsLocked) {
                fragment.seekForward(5);
            }else {
                fragment.seekForward(1);
            }
            fragment.controlsLocked = true;
        }
        return view == null || view.onTouchEvent(event);
    }
}
