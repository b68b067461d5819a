/*
 * Touch handler that navigates to the kids language dialog as soon as a finger goes down on the
 * view. It still hands every event to the view itself.
 */
package app.ui.kids.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.kids.KidsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class KidsLanguageTouchListener implements View.OnTouchListener {

    public final KidsFragment fragment;

    public KidsLanguageTouchListener(KidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KidsFragment this$0 = fragment;
        int i = KidsFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null MotionEvent leaves action null, so no navigation happens for it.
        Integer action = null;
        if (motionEvent != null) {
            action = motionEvent.getAction();
        }
        // Only ACTION_DOWN navigates, so one gesture navigates once even though MOVE and UP events
        // follow.
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            ViewUtils.navigate(this$0, R.id.action_kidsFragment_to_kidsLanguageDDialog, null, null, null, 14);
        }
        // Returning the view's own onTouchEvent result keeps its normal press and click handling.
        // A null view reports the event as consumed.
        return view == null ? true : view.onTouchEvent(motionEvent);
    }
}
