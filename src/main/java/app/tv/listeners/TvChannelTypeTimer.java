/*
 * Counts down 100 ms in 50 ms ticks; both tick and finish callbacks are empty.
 */
package app.tv.listeners;

import android.os.CountDownTimer;

public final class TvChannelTypeTimer extends CountDownTimer {
    public TvChannelTypeTimer() {
        super(100, 50);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
