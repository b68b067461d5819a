/*
 * Opens the fragment's quality dialog on a touch-down. Every event, including that down, is then
 * handed to the view's own onTouchEvent and its result returned, with a null view counting as
 * consumed.
 */
package app.tv.listeners;
import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;

public final class QualityDialogTouchListener implements View.OnTouchListener {
    public final TvFragment fragment;

    public QualityDialogTouchListener(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        TvFragment fragment = this.fragment;
        int defaultIndex = TvFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Integer valueOf = event == null ? null : Integer.valueOf(event.getAction());
        if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_DOWN) {
            fragment.openQualityDialog();
        }
        return view == null || view.onTouchEvent(event);
    }
}
