/*
 * Expands the genre list when a touch on the attached view ends. The fragment's hidden flag is
 * cleared, the genre list is shown, the collapsed label is hidden and focus moves to the list. All
 * touch events are consumed.
 */
package app.ui.series.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.series.SeriesFragment;

import app.util.ViewUtils;

/**
 * A touch on the collapsed genre label opens the genre list again, as DPAD_LEFT does.
 */
public final class VerticalTextTouchListener implements View.OnTouchListener {
    public final SeriesFragment fragment;

    public VerticalTextTouchListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Without a view binding, the touch is consumed and nothing changes.
        if (event.getAction() == MotionEvent.ACTION_UP && fragment.getBinding() != null) {
            fragment.setGenreListHidden(false);
            ViewUtils.show(fragment.getBinding().seriesGenres);
            ViewUtils.hide(fragment.getBinding().seriesVerticalText);
            fragment.getBinding().seriesGenres.requestFocus();
        }
        return true;
    }
}
