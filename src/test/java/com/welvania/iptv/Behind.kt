package com.welvania.iptv

import android.os.Looper
import com.welvania.iptv.ui.view.init.InitActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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

    /** Runs the main thread's due tasks; bounded, as a playing video keeps posting to it. */
    fun idle() = repeat(500) {
        val looper = shadowOf(Looper.getMainLooper())
        if (looper.isIdle) return
        looper.runOneTask()
    }
}
