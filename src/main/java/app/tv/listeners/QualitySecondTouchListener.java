package app.tv.listeners;

import app.ui.binding.TvLiveBindingBase;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.tv.TvFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QualitySecondTouchListener implements View.OnTouchListener {
    public final TvFragment fragment;

    public QualitySecondTouchListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TvFragment fragment2 = fragment;

        // Action 0 is MotionEvent.ACTION_DOWN, so one press plays once. Moves and releases do not
        // play. This uses the second quality button's label with 1 as the second argument.
        if ((event == null ? null : Integer.valueOf(event.getAction())) != null && Integer.valueOf(event.getAction()).intValue() == MotionEvent.ACTION_DOWN) {
            ViewDataBinding binding = fragment2.binding;
            Intrinsics.checkNotNull(binding);
            fragment2.playChannel(((TvLiveBindingBase) binding).infoBarChannel.btnQualitySecond.getText().toString(), 1);
            fragment2.showControls();
        }
        // The event is still passed to the view so its own handling runs. A null view reports the
        // event as consumed.
        return view == null || view.onTouchEvent(event);
    }
}
