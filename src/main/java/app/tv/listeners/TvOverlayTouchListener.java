package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;

/**
 * Shows the player controls when the view is touched.
 */
public final class TvOverlayTouchListener implements View.OnTouchListener {

    public final TvFragment fragment;

    /**
     * Init
     *
     * @param fragment TvFragment
     */
    public TvOverlayTouchListener(final TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Only ACTION_DOWN triggers this, so one tap runs showControls, resetPlayer and
        // updateCurrentProgramme once, not again on move or up events.
        final TvFragment tvFragment = this.fragment;
        final Integer action = event == null ? null : event.getAction();
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // if i touch here show controls
            tvFragment.showControls();
            tvFragment.resetPlayer();
            tvFragment.updateCurrentProgramme();
        }
        // The view's own onTouchEvent result is returned so normal click handling still runs; with
        // a null view the event counts as consumed.
        return v == null ? true : v.onTouchEvent(event);
    }

}
