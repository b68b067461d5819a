/*
 * Navigates to the VOD search screen on the initial touch-down and passes the event on to the
 * view, returning whatever the view's own handling returns.
 */
package app.vod.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.vod.VodFragment;

import app.util.ViewUtils;

public final class VodSearchTouchListener implements View.OnTouchListener {
    public VodSearchTouchListener(VodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        VodFragment fragment = this.fragment;
        VodFragment host = fragment;
        // A null event becomes -1, which is never ACTION_DOWN, so no navigation happens.
        int action = event == null ? -1 : event.getAction();
        int motionEvent = action;
        if (motionEvent == MotionEvent.ACTION_DOWN) {
            ViewUtils.navigate(host, R.id.action_vodFragment_to_vodSearchFragment, null, null, null, 14);
        }

        // With no view to forward to, the touch is reported as consumed.
        return view == null ? true : view.onTouchEvent(event);
    }

    public final VodFragment fragment;
}
