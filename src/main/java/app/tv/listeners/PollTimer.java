package app.tv.listeners;

import android.os.CountDownTimer;

/**
 * Short countdown timer whose callbacks do nothing.
 * */
public final class PollTimer extends CountDownTimer {


    public PollTimer() {
        // Runs for 100 ms with a tick every 50 ms; both callbacks are empty.
        super(100, 50);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }



}
