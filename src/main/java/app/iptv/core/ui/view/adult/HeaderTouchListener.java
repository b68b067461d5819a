/*
 * Navigates on the first event of a touch and still lets the touched view handle every event
 * itself.
 */
package app.iptv.core.ui.view.adult;

import android.view.MotionEvent;
import android.view.View;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.adult.AdultVodFragment;

import app.util.ViewUtils;

/** The header's live TV button: a press (ACTION_DOWN) switches to adult live TV. */
public final class HeaderTouchListener implements View.OnTouchListener {

    public final AdultVodFragment fragment;

    public HeaderTouchListener(AdultVodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN navigates, so the move and up events of the same touch do not trigger
        // navigation again.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewUtils.navigate$default(fragment, R.id.action_adultVodFragment_to_adultLiveFragment, null, null, null, 14);
        }
        // With no view the touch counts as consumed; otherwise the view's own onTouchEvent
        // decides.
        return v == null ? true : v.onTouchEvent(event);
    }
}
