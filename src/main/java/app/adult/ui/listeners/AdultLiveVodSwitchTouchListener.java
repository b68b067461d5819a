/*
 * A finger-down touch on the attached view navigates from the adult live screen to the adult video
 * screen through a navigation action id. The event is then passed on to the view's own touch
 * handling.
 */
package app.adult.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.adult.AdultLiveFragment;

import app.util.ViewUtils;

public final class AdultLiveVodSwitchTouchListener implements View.OnTouchListener {

    public final AdultLiveFragment fragment;

    public AdultLiveVodSwitchTouchListener(AdultLiveFragment fragment) {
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
            ViewUtils.navigate$default(fragment, R.id.action_adultLiveFragment_to_adultVodFragment, null, null, null, 14);
        }
        // Returns true when no view is given; otherwise returns whatever the view's own
        // onTouchEvent returns.
        return v == null ? true : v.onTouchEvent(event);
    }
}
