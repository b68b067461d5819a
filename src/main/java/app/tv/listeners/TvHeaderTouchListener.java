/*
 * On a touch-down while the header is visible, hides the EPG panel and the language and genre
 * lists, refreshes the overlay and opens search; the event is then handed to the view's own
 * onTouchEvent.
 */
package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.tv.TvFragment;

public final class TvHeaderTouchListener implements View.OnTouchListener {

    public final TvFragment fragment;

    public TvHeaderTouchListener(final TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final TvFragment tvFragment = this.fragment;
        final Integer action = event == null ? null : event.getAction();
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            if (tvFragment.binding.tvFragmentHeader.getRoot().getVisibility() == View.VISIBLE) {
                if (tvFragment.binding.tvChannelEpgLayout.getVisibility() == View.VISIBLE) {
                    ViewUtils.hide(tvFragment.binding.tvChannelEpgLayout);
                }
                ViewUtils.hide(tvFragment.binding.tvLangList);
                ViewUtils.hide(tvFragment.binding.tvGenreList);
                // Overlay visibility is recalculated after the lists are hidden, so it reflects
                // the new state before search opens.
                tvFragment.updateOverlayVisibility();
                tvFragment.openSearch();
            }
        }
        return v == null ? true : v.onTouchEvent(event);
    }

}
