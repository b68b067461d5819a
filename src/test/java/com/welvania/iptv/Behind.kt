package com.welvania.iptv

import android.os.Looper
import com.welvania.iptv.ui.view.init.InitActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Tests of the screens behind the licence check begin here: the start runs as far as InitFragment, which
 * seeds every stored default, against the server stand-in; the test then launches MainActivity itself.
 */
object Behind {
    fun seed() {
        StandIn.url
        val start = Robolectric.buildActivity(InitActivity::class.java).setup()
        idle()
        start.pause().stop().destroy()
    }

    /** Moves the clock on by [millis], then runs the main thread's due tasks; bounded, as a playing video keeps posting. */
    fun idle(millis: Long = 0) = repeat(500) {
        if (it == 0 && millis > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
        val looper = shadowOf(Looper.getMainLooper())
        if (looper.isIdle) return
        looper.runOneTask()
    }
}
