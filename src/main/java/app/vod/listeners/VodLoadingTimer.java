/*
 * Counts down 20 seconds. When it runs out, it hides the fragment's progress loader and shows the
 * source error message. The back callback cancels it, so it cannot fire after the VOD screen is
 * left.
 */
package app.vod.listeners;

import app.ui.binding.VodFragmentBindingBase;

import android.os.CountDownTimer;

import androidx.databinding.ViewDataBinding;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.vod.VodFragment;

import app.util.ViewUtils;
import androidx.fragment.app.Fragment;

/** Hides the progress and reports a source error once loading has run for 20 seconds. */
public final class VodLoadingTimer extends CountDownTimer {

    public VodLoadingTimer(VodFragment fragment) {
        // The timer runs for 20000 ms in total with a tick every 1000 ms, but ticks do nothing and
        // only onFinish has an effect.
        super(20000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ViewDataBinding binding = this.fragment.binding;
        TrailingCircularDotsLoader progress = ((VodFragmentBindingBase) binding).progress;
        ViewUtils.hide(progress);
        Fragment fragment = this.fragment;
        String sourceError = fragment.getString(R.string.source_error);
        ViewUtils.showMessage(fragment, sourceError);
    }

    public final VodFragment fragment;
}
