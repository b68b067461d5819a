package app.ui.series.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.series.SeriesFragment;

/**
 * Touches on the header bar.
 */
public final class SeriesHeaderTouchListener implements View.OnTouchListener {
    public final SeriesFragment fragment;

    public SeriesHeaderTouchListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A touch on the header bar itself is left to the views inside it.
        return false;
    }
}
