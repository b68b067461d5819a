package com.welvania.iptv

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.rediptv.plus.R
import com.welvania.iptv.ui.view.init.InitActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start command (README): starts the server stand-in, launches the launcher through the real Application,
 * prints the screen and writes target/screen-N.png; then runs the steps of -Dsteps (comma separated: a remote
 * key name such as DPAD_DOWN, ENTER, BACK or 5; text:typed into the focused field; wait:millis), printing the
 * screen after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private var controller: ActivityController<out Activity>? = null
    private val activity get() = controller?.get()
    private var shot = 0

    @Test
    fun start() {
        println("server stand-in: ${StandIn.url}")
        controller = Robolectric.buildActivity(InitActivity::class.java).setup()
        print("launch")
        settle(8000)
        print("start")
        System.getProperty("steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            when {
                step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong())
                step.startsWith("text:") -> (roots().last().findFocus() as? EditText)?.run { append(step.removePrefix("text:")); setSelection(length()) }
                else -> key(KeyEvent.keyCodeFromString("KEYCODE_$step"))
            }
            settle(3000)
            print(step)
        }
    }

    private fun key(code: Int) {
        val target = roots().last()
        val time = SystemClock.uptimeMillis()
        val handled = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { action ->
            val event = KeyEvent(time, time, action, code, 0)
            if (target === activity!!.window.decorView) activity!!.dispatchKeyEvent(event) else target.dispatchKeyEvent(event)
        }.first()
        // as the platform's view root does with an arrow key that no view handled: the focus moves
        val direction = mapOf(KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT)[code]
        if (!handled && direction != null) target.findFocus()?.focusSearch(direction)?.requestFocus(direction)
    }

    /** Runs the main looper for a while, so that network answers and timers land; follows a started activity. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            com.welvania.iptv.Behind.idle(50)
            Thread.sleep(50)
            val next = shadowOf(activity).nextStartedActivity ?: continue
            controller!!.pause().stop().destroy()
            controller = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup()
        }
        // a TV is never in touch mode, and a window shown on it focuses its first focusable view
        roots().forEach { root ->
            val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root) ?: return@forEach
            info.javaClass.getDeclaredField("mInTouchMode").apply { isAccessible = true }.setBoolean(info, false)
        }
        roots().last().let { if (it.findFocus() == null) it.restoreDefaultFocus() }
    }

    /** The window roots, the activity's first and any dialog after it. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }.ifEmpty { listOf(activity!!.window.decorView) }
    }

    private fun print(step: String) {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val destination = host?.navController?.currentDestination?.let { activity!!.resources.getResourceEntryName(it.id) }
        println("== after $step: ${activity!!.javaClass.simpleName}${if (activity!!.isFinishing) " (finishing)" else ""}, destination $destination")
        roots().forEach { root -> texts(root).forEach { println("  text: $it") } }
        ShadowToast.getTextOfLatestToast()?.let { println("  message: $it") }
        roots().last().findFocus()?.let { println("  focused: ${name(it)} ${(it as? TextView)?.text ?: ""}") }
        val root = roots().last()
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-${shot++}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
}
