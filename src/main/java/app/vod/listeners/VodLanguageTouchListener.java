/*
 * Navigates to the VOD language dialog on the initial touch-down only, then forwards the event to
 * the view's own touch handling so the view keeps its normal press behaviour.
 */
package app.vod.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.vod.VodFragment;

import app.util.ViewUtils;

/**
 * Opens the VOD language dialog when touched.
 */
public final class VodLanguageTouchListener implements View.OnTouchListener {
    public VodLanguageTouchListener(VodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        VodFragment fragment = this.fragment;
        VodFragment host = fragment;
        // A null event maps to -1, which matches no action, so nothing navigates.
        int action = event == null ? -1 : event.getAction();
        int motionEvent = action;
        if (motionEvent == MotionEvent.ACTION_DOWN) {
            ViewUtils.navigate(host, R.id.action_vodFragment_to_vodLanguageDialog, null, null, null, 14);
        }

        return view == null ? true : view.onTouchEvent(event);
    }

    public final VodFragment fragment;
}
