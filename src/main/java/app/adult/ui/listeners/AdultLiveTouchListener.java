/*
 * On a finger-down touch, the live fragment confirms its channel number. The touch is then handed
 * back to the view's own handling, so normal touch behaviour still runs.
 */
package app.adult.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.adult.AdultLiveFragment;

public final class AdultLiveTouchListener implements View.OnTouchListener {

    public final AdultLiveFragment fragment;

    public AdultLiveTouchListener(AdultLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AdultLiveFragment fragment = this.fragment;
        Integer action;
        if (event == null) {
            action = null;
        } else {
            action = event.getAction();
        }
        if (action != null && action.intValue() == MotionEvent.ACTION_DOWN) {
            fragment.confirmChannelNumber();
        }
        // With no view, the event counts as consumed.
        return v == null ? true : v.onTouchEvent(event);
    }
}
