/*
 * On a touch-down, opens the channel list if it is not already visible, then still passes the
 * event to the view's own touch handling and returns that result.
 */
package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;

public final class TvChannelListTouchListener implements View.OnTouchListener {

    public final TvFragment fragment;

    public TvChannelListTouchListener(final TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final TvFragment tvFragment = this.fragment;
        final Integer action = event == null ? null : event.getAction();
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            if (!(tvFragment.binding.tvChannelList.getVisibility() == View.VISIBLE)) {
                tvFragment.openChannels();
            }
        }
        // A null view counts the event as consumed.
        return v == null ? true : v.onTouchEvent(event);
    }

}
