/*
 * Keeps the toolbar's left label visible for five seconds after each showControls call and runs a
 * once-a-second loop that pushes the current time and progress into the programme view while
 * isClockRunning is true. showControls shares hideTimer across calls, so a later call can cancel
 * the countdown that an earlier call started. timeUpdater changes nothing until currentTime has
 * been assigned. StringPair is a two-string value holder with field-wise equality.
 */
package com.welvania.iptv.ui.view.tv

import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import app.network.api.AuthHeaderInterceptor
import app.ui.binding.TvLiveBindingBase
import app.util.hide
import app.util.show
import com.StringPool
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalTime

@AndroidEntryPoint
class TvFragment : Hilt_TvFragment() {

    val focusChangeListener: View.OnFocusChangeListener

    val itemClickListener: AdapterView.OnItemClickListener
    lateinit var hideTimer: CountDownTimer
    val channelSelectListener: ChannelSelectListener
    var currentGenreIndex: Int = 0
    val channelFocusListener: View.OnFocusChangeListener

    var elapsedMillis: Long = 0L
    lateinit var currentTime: LocalTime
    var controlsLocked = false
    var isClockRunning = false

    var progress = 0
    var binding2: AuthHeaderInterceptor? = null

    // Shows the info bar and hides it again after five seconds.
    fun showControls() {
        val u = (binding!! as TvLiveBindingBase).toolbar.leftLabel
        // A visible label means an earlier call started hideTimer, so only this branch cancels it,
        // and this relies on that earlier assignment.
        val visible = u.visibility == View.VISIBLE
        val timer = if (visible) {
            hideTimer.cancel()
            (binding!! as TvLiveBindingBase).toolbar.leftLabel.show()

            // Runs for 5000 ms with 100 ms ticks, but onTick is empty, so only onFinish has an
            // effect.
            object : CountDownTimer(5000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // If the binding is gone by the time the timer finishes, the !! throws; that
                    // is caught and printed here rather than crashing.
                    try {
                        (binding!! as TvLiveBindingBase).toolbar.leftLabel.hide()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            (binding!! as TvLiveBindingBase).toolbar.leftLabel.show()
            object : CountDownTimer(5000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                }

                // The safe-call chain does nothing when binding is null or is not a
                // TvLiveBindingBase.
                override fun onFinish() {
                    (binding as? TvLiveBindingBase)?.toolbar?.leftLabel?.hide()
                }
            }
        }
        // start() returns the timer itself, so hideTimer holds the running countdown for the next
        // call to cancel.
        hideTimer = timer.start()
    }

    // Advances the programme clock once a second while the clock is running.
    fun timeUpdater() {
        uiScope.launch {
            // The flag is read once per pass, so clearing it stops the loop after at most one more
            // delay.
            while (isClockRunning) {
                delay(1000)
                if (this@TvFragment::currentTime.isInitialized) {
                    val currentTimeMillis = getCurrentTimeMillis()
                    (binding!! as TvLiveBindingBase).programme.setCurrentTime(currentTimeMillis)
                    (binding!! as TvLiveBindingBase).programme.setProgress(progress)

                    // Grows by 1000 on each tick, so 60 ticks give 60000.
                    elapsedMillis += 1000
                    currentTime = currentTime.E(1)
                }
            }
        }
    }

    class StringPair(val first: String, val second: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is StringPair) {
                return false
            }
            if (first != other.first) {
                return false
            }
            if (second != other.second) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Gives 31 * first.hashCode() + second.hashCode(), so pairs that are equal by both
            // fields hash alike.
            val result = first.hashCode() * 31
            return second.hashCode() + result
        }

        override fun toString(): String {
            return StringPool.XYI3m1() + first + StringPool.PPTKGUbF() + second + ')'
        }
    }

}
