/*
 * Opens the series language screen when a touch on the attached view ends. Every touch event is
 * consumed, so the view's own click handling does not receive it.
 */
package app.ui.series.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.rediptv.plus.R;

import com.welvania.iptv.ui.view.series.SeriesFragment;

import app.util.ViewUtils;

/**
 * A touch on the header's language opens the language dialog (as key 1 does).
 */
public final class SeriesTouchListener implements View.OnTouchListener {
    public final SeriesFragment fragment;

    public SeriesTouchListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP navigates; DOWN and MOVE events are consumed without effect.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ViewUtils.navigate(fragment, R.id.action_seriesFragment_to_seriesLanguageFragment);
        }
        return true;
    }
}
