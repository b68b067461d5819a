/*
 * On a touch-down, plays the current channel at the quality named on the third quality button and
 * then shows the player controls. Every event is afterwards forwarded to the view's own
 * onTouchEvent, with a null view treated as consumed.
 */
package app.tv.listeners;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TvLiveBindingBase;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.tv.TvFragment;

public final class QualityThirdTouchListener implements View.OnTouchListener {
    public final TvFragment fragment;

    public QualityThirdTouchListener(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        TvFragment fragment = this.fragment;
        int defaultIndex = TvFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Integer valueOf = event == null ? null : Integer.valueOf(event.getAction());
        if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_DOWN) {
            ViewDataBinding viewDataBinding = fragment.binding;
            Intrinsics.checkNotNull(viewDataBinding);
            // The button text is the stream title ChannelQualityObserver placed there for the
            // third stream in SD, HD, FHD, 4K order. Playback is requested before the controls are
            // shown.
            fragment.playChannel(((TvLiveBindingBase) viewDataBinding).infoBarChannel.btnQualityThird.getText().toString(), 2);
            fragment.showControls();
        }
        return view == null || view.onTouchEvent(event);
    }
}
