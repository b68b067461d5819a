package com.welvania.iptv.ui.view.adult

import android.os.CountDownTimer
import app.util.hide

/** Hides the adult info bar 5 s after start; the 100 ms ticks do nothing. */
class ShowInfoBarTimer(private val fragment: AdultLiveFragment) : CountDownTimer(5000, 100) {
    override fun onFinish() {
        fragment.binding.infoBarChannel.infoLayout.hide()
    }

    override fun onTick(millisUntilFinished: Long) {}
}

/** Applies the typed channel number 3 s after the last digit; the 100 ms ticks do nothing. */
class ShowChannelTypeTimer(private val fragment: AdultLiveFragment) : CountDownTimer(3000, 100) {
    override fun onFinish() {
        fragment.confirmChannelNumber()
    }

    override fun onTick(millisUntilFinished: Long) {}
}
