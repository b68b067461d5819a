/*
 * Opens the series year screen when a touch on the attached view ends. Every touch event is
 * consumed, so the view's own click handling never runs.
 */
package app.ui.series.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.rediptv.plus.R;

import com.welvania.iptv.ui.view.series.SeriesFragment;

import app.util.ViewUtils;

/**
 * A touch on the header's year opens the year dialog (as key 2 does).
 */
public final class VerticalTouchListener implements View.OnTouchListener {
    public final SeriesFragment fragment;

    public VerticalTouchListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // DOWN and MOVE events are only consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ViewUtils.navigate(fragment, R.id.action_seriesFragment_to_seriesYearFragment);
        }
        return true;
    }
}
