/*
 * Touch listener that opens the fragment's EPG on each touch-down. It then passes the event on to
 * the touched view's own handler, so that view still reacts to the touch as usual.
 */
package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EpgTouchListener implements View.OnTouchListener {
    public final TvFragment fragment;

    public EpgTouchListener(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent ev) {
        TvFragment tvFragment = this.fragment;
        int i = TvFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(tvFragment, "this$0");
        boolean z = false;
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            z = true;
        }
        // A touch-down opens the EPG
        if (z) {
            tvFragment.openEpg();
        }
        // With no view to forward to, the event is reported as consumed.
        if (view == null) {
            return true;
        }
        return view.onTouchEvent(ev);
    }
}
