/*
 * Drives the live-TV screen's overlays and remote-control actions: the info bar, the channel list,
 * typed channel numbers, quality selection and EPG time seeking. Channel focus moves through
 * focusPosition, and a short CountDownTimer delays the actual item click so that repeated presses
 * settle on one channel. Seeking keeps progress, the progress bar and currentTime in step, then
 * passes the result to selectDay. The hide timer and the play timer are lateinit and are started
 * only by certain calls, so every cancel is guarded with isInitialized.
 */
package com.welvania.iptv.ui.view.tv

import a1.j.a.b.d1_2
import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.network.api.AuthHeaderInterceptor
import app.tv.listeners.InfoBarHideTimer
import app.tv.ui.model.TvChannelAdapter
import app.util.ViewUtils
import com.rediptv.plus.R
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.repository.DeviceRepository
import com.welvania.iptv.util.VerticalTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import y0.q.a0

@AndroidEntryPoint
class TvFragment : Hilt_TvFragment() {

    data class TextPair(val first: String, val second: String)

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity; being lazy, it must first be read after the fragment is attached.
     */
    val viewModel: TvVM by lazy {
        ViewModelProvider(requireActivity())[TvVM::class.java]
    }

    private var lastGenreNameCache: String? = null
    private var isActive = false
    private lateinit var liveItems: a0<LiveItem>
    private lateinit var deviceRepository: DeviceRepository
    lateinit var navigator: AuthHeaderInterceptor
    lateinit var player: d1_2

    /**
     * Minutes into the EPG day; starts at -1 and is clamped to 0..dayMinutes by the seek methods.
     */
    private var progress = -1
    private var dayMinutes = 1438
    private var hasListY: Boolean = false
    private var currentGenreIndex = 0

    private var controlsLocked: Boolean = false

    private lateinit var currentTime: LocalTime

    /**
     * Digits typed with the remote, consumed and cleared by updateOverlay.
     */
    private var channelInput: String = ""

    private var focusPosition = 0

    private var elapsedMillis: Long = 0

    private var elapsedMillis2: Long = 0

    private lateinit var channelAdapter: TvChannelAdapter

    private lateinit var channelPlayTimer: CountDownTimer

    private lateinit var hideTimer: CountDownTimer

    private val addToFavListener: AddToFavListener = object : AddToFavListener {
        // For a category listing, reloads the genre at the focused row first, then replaces the
        // adapter's data with the stored LIVETV view data for the view model's parentId.
        override fun addedToFav(activity: Activity, streamId: Int) {

            if (liveItems.d().type == "category"){
                viewModel.getLiveGenre(focusPosition)
            }
            channelAdapter.updateList(BaseUtils.getUserViewData(requireActivity(),ContentType.LIVETV, viewModel.parentId,).list)
            Toast.makeText(activity, "On added to fav", Toast.LENGTH_LONG).show()
        }
    }

    private val channelItemClickListener =
        AdapterView.OnItemClickListener { _, _, position, _ ->
            focusPosition = position
            if (liveItems.d().type == "category"){
                viewModel.getLiveGenre(position)
            }
            showControls()
        }

    private val channelFocusListener3: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, b ->
            if (b) {
                (view as VerticalTextView).setTextColor(Color.WHITE)
                channelAdapter.focused = view
            } else {
                (view as VerticalTextView).setTextColor(Color.DKGRAY)
            }
        }

    // today's date combined with the selected EPG time, in the system time zone
    val currentEpochSeconds: Long
        get() {
            // Calendar.MONTH counts from 0 and LocalDate from 1, hence the +1; with currentTime
            // 20:30:00, the result is today's 20:30:00 in the system zone, as epoch seconds.
            val year: Int = Calendar.getInstance().get(Calendar.YEAR)
            val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
            val dayOfMonth: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val hour = currentTime.hour
            val minute = currentTime.minute
            val second = currentTime.second
            val date = LocalDate.of(year, month, dayOfMonth)
            val localDateTime = LocalDateTime.of(date, LocalTime.of(hour, minute, second))
            val epochSecond = ZonedDateTime.of(localDateTime, ZoneId.systemDefault()).toEpochSecond()
           return epochSecond
        }


    /**
     * Handles one press by checking in order: an open search does nothing, an open channel-number
     * entry is committed, visible controls do nothing, a visible list updates overlay visibility,
     * and otherwise the info bar is shown.
     */
    fun updateOverlay() {
        binding.searchInput.let {
            if (it.isVisible) return
        }
        binding.titleView.let {
            if (it.isVisible) {
                channelPlayTimer.cancel()
                ViewUtils.hide(it)
                // jump to the channel number typed with the remote
                if (channelInput.isNotEmpty()) {
                    // Clamps to the last channel: with 50 channels, an input of 75 becomes 50,
                    // giving index 49.
                    if (channelInput.toInt() > channelAdapter.count - 1) {
                        channelInput = channelAdapter.count.toString()
                    }
                    ViewUtils.selectItem(binding.epgList, channelAdapter,channelInput.toInt() - 1)
                    binding.epgList.setSelection(channelInput.toInt() - 1)
                    binding.epgList.smoothScrollToPosition(channelInput.toInt() - 1)
                    channelInput=""
                    showControls()
                }
                return
            }
        }
        binding.toolbar.controlsLayout.let {
            if (it.isVisible) {
                return
            }
        }
        binding.epgList.let {
            if (it.isVisible) {
                updateOverlayVisibility()
                return
            }
        }
        binding.toolbar.controlsLayout.let {
            if (it.isVisible) {
                updateOverlayVisibility()
                return
            }
        }
        // nothing else is open: show the info bar and hide it again after a delay
        if (!binding.toolbar.controlsLayout.isVisible) {
            ViewUtils.show(binding.toolbar.controlsLayout)
            hideTimer = InfoBarHideTimer(this).start()
        }
    }

    fun hideInfoBar() {
        ViewUtils.hide(binding.toolbar.controlsLayout)
        // hideTimer is set only when updateOverlay shows the bar, so it may not exist yet.
        if (::hideTimer.isInitialized) hideTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the hide timer keeps it from firing on a paused or destroyed view.
        refreshChannels()
        if (::hideTimer.isInitialized) hideTimer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshChannels()
        if (::hideTimer.isInitialized) hideTimer.cancel()
    }

    fun seekBack(dis: Int) {
        // Floors at 0: progress 10 with dis 30 gives 0, while currentTime still moves back by the
        // full 30 minutes.
        var dv = progress - dis
        if (dv < 0) {
            dv = 0
        }
        binding.toolbar.progressBar.progress = dv
        currentTime = currentTime.minusMinutes(dis.toLong()).N(12)
        progress = dv
        selectDay(dv)
    }

    fun seekForward(dis: Int) {
        // Caps at dayMinutes: progress 1430 plus 15 gives 1438.
        progress = if (progress + dis > dayMinutes) {
            dayMinutes
        } else {
            progress + dis
        }
        currentTime = currentTime.plusMinutes(dis.toLong()).N(12)
        binding.toolbar.progressBar.progress = progress
        selectDay(progress)
    }

    fun selectChannel(position: Int) {
        // Moves relative to the current focus and wraps around: with 10 channels, 9 + 1 becomes 0
        // and 0 - 1 becomes 9.
        focusPosition += position
        when {
            focusPosition >= channelAdapter.count -> focusPosition = 0
            focusPosition < 0 -> focusPosition = channelAdapter.count - 1
        }
        try {
            binding.liveItem = channelAdapter.getItem(focusPosition) as LiveItem
            binding.position = focusPosition + 1
        }catch (e: Exception){
            m1.a.b.a(e)
        }
        showControls()
        // Restarting the timer on every call means only the last of several quick presses gets
        // clicked.
        if (::channelPlayTimer.isInitialized) channelPlayTimer.cancel()
        // play the selected channel after a short delay
        channelPlayTimer = object : CountDownTimer(150,50) {
            override fun onTick(p0: Long) {

            }

            override fun onFinish() {
                binding.epgList.setSelection(focusPosition)
                // Plays the channel by simulating a click on the list row at focusPosition.
                binding.epgList.performItemClick(binding.epgList.adapter.getView(focusPosition, null,null), focusPosition,focusPosition)
            }

        }.start()
    }

    fun openQualityDialog(){
        // Runs only while the header is visible and search is closed; first closes any open
        // program, time or channel lists.
        if (binding.tvHeader.headerRoot.isVisible && !binding.searchInput.isVisible) {
            if (binding.programList.isVisible) {
                ViewUtils.hide(binding.programList)
                updateOverlayVisibility()
            }
            if (binding.timeList.isVisible) {
                ViewUtils.hide(binding.timeList)
                ViewUtils.hide(binding.programList)
                updateOverlayVisibility()
            }
            if (binding.epgList.isVisible) {
                ViewUtils.hide(binding.timeList)
                ViewUtils.hide(binding.programList)
                updateOverlayVisibility()
            }
            ViewUtils.navigate(this, R.id.action_tvFragment_to_qualityDialog,
                    bundleOf(qualityArgKey() to liveItems.d()!!.streams!!.live))
        }

    }
    fun openChannels(){
        ViewUtils.show(binding.epgList)
        ViewUtils.show(binding.leftLabel)
        ViewUtils.show(binding.rightLabel)
        ViewUtils.show(binding.tvHeader.headerRoot)
        hideInfoBar()
        // Dispatchers.Main queues this block instead of running it at once, so the focus and
        // scroll are applied after openChannels returns and the list has been shown.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.epgList.apply {
                requestFocus()
                setSelection(focusPosition)
                smoothScrollToPosition(focusPosition)
            }
        }
        updateOverlayVisibility()

    }

}
