/*
 * Counts down 20 seconds with ticks that do nothing. Unless it is cancelled first, it then hides
 * the fragment's progress loader and shows the source-error message.
 */
package app.ui.series.handlers;

import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.series.SeriesFragment;

import app.util.ViewUtils;

public final class SeriesLoadingTimer extends CountDownTimer {
    public final SeriesFragment fragment;

    public SeriesLoadingTimer(SeriesFragment fragment) {
        // The total is 20000 ms with a 1000 ms interval, so onFinish runs about 20 seconds after
        // start().
        super(20000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    // Loading took too long: hide the progress and report a source error
    @Override
    public void onFinish() {
        Fragment frag = fragment;
        TrailingCircularDotsLoader progress = fragment.getBinding().progress;
        ViewUtils.hide(progress);

        String errMsg = frag.getString(R.string.source_error);
        ViewUtils.showMessage(frag, errMsg);
    }
}
