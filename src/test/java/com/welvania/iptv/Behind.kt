package com.welvania.iptv

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.rediptv.plus.R
import com.welvania.iptv.ui.MainActivity
import com.welvania.iptv.ui.view.init.InitActivity
import com.welvania.iptv.ui.view.tv.TvFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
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

    /**
     * MainActivity, opened as a login opens it; live TV loads the content index through TvVM (which stores the
     * VOD API token, as the splash's download does behind the check), then the menu is shown again.
     */
    fun main(): NavHostFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.tvFragment)
        idle()
        val tv = host.childFragmentManager.primaryNavigationFragment as TvFragment
        for (i in 0 until 80) { idle(100); if (tv.viewModel.contentIndexData.value?.data != null) break; Thread.sleep(100) }
        host.navController.popBackStack()
        idle()
        return host
    }

    /** A remote key as it reaches the activity, down then up; an arrow that no view takes moves the focus, or focuses the window's default view where none has it, as the platform does. */
    fun press(activity: Activity, code: Int) = press(activity, activity.window, code)

    /** The same through a shown dialog's window (a dialog destination's), which takes the keys in front of the activity. */
    fun press(dialog: Dialog, code: Int) = press(dialog, dialog.window!!, code)

    /** The same to the window in front: the last shown dialog destination's (languages, details, players), else the activity's. */
    fun press(host: NavHostFragment, code: Int) {
        val dialog = host.childFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog }.lastOrNull { it.isShowing }
        if (dialog != null) press(dialog, code) else press(host.requireActivity(), code)
    }

    private fun press(target: Window.Callback, window: Window, code: Int) {
        val handled = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { target.dispatchKeyEvent(KeyEvent(it, code)) }.first()
        val direction = mapOf(KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT)[code]
        val focus = window.decorView.findFocus()
        if (!handled && direction != null) if (focus == null) window.decorView.restoreDefaultFocus() else focus.focusSearch(direction)?.requestFocus(direction)
        idle()
    }

    /** Runs [block] with a check that a line of the stand-in's log (its requests, on standard output) meets a condition. */
    fun <T> served(block: (served: ((String) -> Boolean) -> Boolean) -> T): T {
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); synchronized(log) { log.write(b) } }
        }, true))
        try { return block { line -> synchronized(log) { log.toString() }.lines().any(line) } } finally { System.setOut(out) }
    }

    /** Moves the clock on by [millis], then runs the main thread's due tasks; bounded, as a playing video keeps posting. */
    fun idle(millis: Long = 0) = repeat(500) {
        if (it == 0 && millis > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
        val looper = shadowOf(Looper.getMainLooper())
        if (looper.isIdle) return
        looper.runOneTask()
    }
}
