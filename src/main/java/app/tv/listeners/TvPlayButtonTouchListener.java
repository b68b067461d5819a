/*
 * Toggles playback on a touch-down, using the player's playWhenReady as the current state. Pausing
 * shows controls, clears isActive, stops playback, shows the DVR play icon and sets the play-focus
 * background; resuming swaps in the pause background, sets isActive, reinitialises the views,
 * reselects the day and restarts playback.
 */
package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.tv.TvFragment;

/**
 * OnTouch for play button
 */
public final class TvPlayButtonTouchListener implements View.OnTouchListener {

    public final TvFragment fragment;

    /**
     * Init
     *
     * @param fragment TvFragment
     */
    public TvPlayButtonTouchListener(final TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        TvFragment tvFragment = this.fragment;
        final Integer action = event == null ? null : event.getAction();
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // playWhenReady true means playing or about to play, so this branch pauses.
            if (tvFragment.getPlayer().getPlayWhenReady()) {
                tvFragment.showControls();
                tvFragment.isActive = false;
                tvFragment.getPlayer().setPlayWhenReady(false);
                ViewUtils.show(tvFragment.binding.ivDvrPlay);
                tvFragment.binding.infoBarChannel.playPauseButton.setBackground(ContextCompat.getDrawable(tvFragment.requireContext(), R.drawable.player_play_focus));
            } else {
                tvFragment.binding.infoBarChannel.playPauseButton.setBackground(ContextCompat.getDrawable(tvFragment.requireContext(), R.drawable.player_pause_focus));
                tvFragment.showControls();
                tvFragment.isActive = true;
                tvFragment.initViews();
                // The day is picked from the view model's minutesUntil for the fragment's
                // currentTime before playback resumes.
                tvFragment.selectDay(tvFragment.getViewModel().minutesUntil(tvFragment.currentTime));
                tvFragment.getPlayer().setPlayWhenReady(true);
                ViewUtils.hide(tvFragment.binding.ivDvrPlay);
            }
        }
        // Falls through to the view's own touch handling; a null view reports the event as
        // handled.
        return v == null ? true : v.onTouchEvent(event);
    }
}
