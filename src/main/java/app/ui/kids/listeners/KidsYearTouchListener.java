/*
 * Touch handler that navigates to the kids year dialog when a finger goes down on the view. The
 * event is then still passed to the view.
 */
package app.ui.kids.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.kids.KidsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class KidsYearTouchListener implements View.OnTouchListener {

    public final KidsFragment fragment;

    public KidsYearTouchListener(KidsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KidsFragment this$0 = fragment;
        int i = KidsFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null MotionEvent keeps action null, so it never navigates.
        Integer action = null;
        if (motionEvent != null) {
            action = motionEvent.getAction();
        }
        // Only ACTION_DOWN navigates; the MOVE and UP events that follow in the same gesture do
        // not repeat it.
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            ViewUtils.navigate(this$0, R.id.action_kidsFragment_to_kidsYearDialog, null, null, null, 14);
        }
        // The view's own onTouchEvent result is returned so its usual press and click behaviour
        // still happens. A null view reports the event as handled.
        return view == null ? true : view.onTouchEvent(motionEvent);
    }
}
