/*
 * Plays live HLS channels from a filtered channel list on a TV-style screen that is driven by
 * remote-control key events. onViewCreated builds the player, wires the list listeners and
 * observes the view model's content list. The first usable emission is filtered into favChannels,
 * and the observer of favChannels builds TvChannelAdapter and replays the saved position through
 * performItemClick. Key handlers switch between the full-screen player and the list-and-header
 * panel, step channels with up and down, and collect up to four digits for direct channel entry.
 * Three CountDownTimer fields, for the info bar, the typed-number overlay and the delayed channel
 * play, are shared by these handlers and cancelled before being replaced.
 */
package com.welvania.iptv.ui.view.adult

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.rediptv.plus.R
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.api.models.contentlist.LiveItem
import app.ui.binding.AdultLiveFragmentBinding
import app.iptv.core.event.KeyEventData
import app.network.api.AuthHeaderInterceptor
import com.welvania.iptv.repository.DeviceRepository
import app.prefs.jsonToInt
import app.prefs.sharedPreferences
import app.prefs.toJson
import app.adult.ui.listeners.AdultLiveHeaderFocusListener
import app.adult.ui.listeners.AdultLiveTouchListener
import app.adult.ui.listeners.AdultLiveVodSwitchTouchListener
import app.adult.ui.listeners.TvChannelItemClickListener
import app.tv.listeners.TvChannelTypeTimer as InfoBarTimer
import app.tv.listeners.TvChannelTypeTimer as ChannelTypeIntoTimer
import app.tv.listeners.TvChannelTypeTimer as ChannelPlayTimer
import com.welvania.iptv.ui.view.tv.TvVM
import app.tv.ui.model.TvChannelAdapter
import app.util.ViewUtils
import app.util.hide
import app.util.navigate
import app.util.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fragment for the adult live screen; all key handling arrives through onKeyDown and onKeyUp, and
 * back presses go through BackPressedCallback.
 */
@AndroidEntryPoint
class AdultLiveFragment :
        Hilt_AdultLiveFragment<AdultLiveFragmentBinding>(
                R.layout.fragment_adult_live
        ) {

    companion object {
        /**
         * Written to preferences as lastTvChannelPosition on each content load, and used as the
         * scroll target when DPAD_DOWN wraps past the last channel.
         */
        const val INITIAL_INDEX = 0
    }

    @Inject
    lateinit var deviceRepository: DeviceRepository
    /**
     * Supplies rTime, which playStream reads to build the R-Auth header and whose ts field it
     * overwrites.
     */
    @Inject
    lateinit var rAuthInterceptor: AuthHeaderInterceptor
    /**
     * Created in onViewCreated and released in onDestroyView.
     */
    lateinit var exoPlayer: ExoPlayer
    lateinit var tvChannelAdapter: TvChannelAdapter
    /**
     * Scoped to nav_graph, so it is shared with other fragments of that graph and outlives this
     * fragment's view.
     */
    val tvVm by navGraphViewModels<TvVM>(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Compared with the first and last adapter positions, together with atListEdge, to decide
     * whether up or down wraps the list scroll.
     */
    var channelIndex = -1
    /**
     * Adapter position of the current channel, -1 until set; changeChannel moves and wraps it, and
     * it is restored as the list selection whenever the panel reopens.
     */
    var selectedPosition = -1
    /**
     * Digits typed for direct entry, at most four and never starting with 0; confirmChannelNumber
     * clears it.
     */
    var channelNumberInput = ""
    /**
     * When true, RIGHT hides the panel, LEFT does not reopen it, and up or down at the first or
     * last item wraps the scroll.
     */
    var atListEdge = false
    /**
     * Starts true, so the first digit key-up after creation is swallowed; any digit key-up then
     * clears it.
     */
    var digitEntryBlocked = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each timer is started and then cancelled at once, so the lateinit fields hold a real
        // timer before any handler calls cancel on them.
        infoBarTimer = InfoBarTimer().start()
        channelTypeIntoTimer = ChannelTypeIntoTimer().start()
        channelPlayTimer = ChannelPlayTimer().start()

        infoBarTimer.cancel()
        channelTypeIntoTimer.cancel()
        channelPlayTimer.cancel()

        // set channel list item click listener
        binding.tvChannelList.onItemClickListener = itemClickListener

        // channel list focus change listener
        binding.tvChannelList.onFocusChangeListener = focusChangeListener

        // The panel's content list is loaded first when this activity's TvVM has none yet.
        tvVm.getContentList().observe(viewLifecycleOwner) { resource ->
        if (resource?.data == null || tvVm.favChannels.hasActiveObservers()) return@observe
        // The hasActiveObservers check lets this block run only until TvChannelListObserver is
        // attached below, so later content emissions do not reset the saved position or register a
        // second observer.
        val filteredList =
            tvVm.filterLiveItems(
                "1",
                "500",
                tvVm.contentListData.value?.data!!
            )

        // reset saved tv channel position
        requireContext().sharedPreferences().edit { putString("lastTvChannelPosition", INITIAL_INDEX.toJson()) }

        // submit data to favorite tv channel list
        tvVm.favChannels.value = filteredList

        // Registered after the value is set, so LiveData delivers filteredList to the new observer
        // and the adapter is built from it.
        tvVm.favChannels.observe(viewLifecycleOwner, TvChannelListObserver())
        }

        binding.genre = ContentIndex.Index.Genre("", "", "Adult")
        binding.genreName = "Other"
        // The shared info bar layout is reused here with its EPG hour, seek bar and DVR icon
        // hidden.
        binding.infoBarChannel.infoEpgHour.hide()
        binding.infoBarChannel.seekBar.hide()
        binding.infoBarChannel.infoDvrIcon.hide()


        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.player = exoPlayer

        exoPlayer.addListener(object : Player.Listener {
             override fun onPlayerError(error: PlaybackException) {
                 // A BehindLiveWindowException re-prepares the player instead of leaving it
                 // failed; every error, this one included, is still logged.
                 if (error.cause is BehindLiveWindowException) {
                     // seekToDefaultPosition moves to the default position of the live window, and
                     // prepare restarts loading from there.
                     exoPlayer.seekToDefaultPosition()
                     exoPlayer.prepare()
                 }
                 Timber.e(error)
             }
        })

        binding.tvFragmentHeader.vodBtn.setOnTouchListener(AdultLiveVodSwitchTouchListener(this))

        binding.playerView.setOnTouchListener(AdultLiveTouchListener(this))

    }

    /**
     * Center and Enter are also handled on key-down by confirmChannelNumber, so one press first
     * confirms or opens the panel and then runs this key-up branch.
     */
    override fun onKeyUp(keyEventData: KeyEventData) {
        val keyEvent = keyEventData.keyEvent!!
        if (keyEvent.action == KeyEvent.ACTION_UP) {
            when (keyEventData.keyCode) {
                KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_1,
                KeyEvent.KEYCODE_2,
                KeyEvent.KEYCODE_3,
                KeyEvent.KEYCODE_4,
                KeyEvent.KEYCODE_5,
                KeyEvent.KEYCODE_6,
                KeyEvent.KEYCODE_7,
                KeyEvent.KEYCODE_8,
                KeyEvent.KEYCODE_9 -> {
                    // Digits count only while the header panel is hidden, entry is unblocked and
                    // fewer than four digits are held.
                    if (!binding.tvFragmentHeader.root.isVisible && !digitEntryBlocked && channelNumberInput.length < 4) {
                        val digit = keyEventData.keyCode - KeyEvent.KEYCODE_0
                        // A leading zero is dropped: pressing 0, 4, 2 gives "42".
                        if (digit != 0 || channelNumberInput != "") {
                            channelNumberInput += digit
                            binding.channelTitle = channelNumberInput
                            channelTypeIntoTimer.cancel()
                            binding.channelTypeInto.show()
                            // The previous overlay timer is cancelled first, so only one countdown
                            // runs for the typed number.
                            channelTypeIntoTimer = ShowChannelTypeTimer(this).start()
                        }
                    }
                    // Unblocks entry even when the digit itself was rejected.
                    digitEntryBlocked = false
                }
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    if (binding.tvFragmentHeader.root.isVisible) return
                    // The first press shows the info bar on its own timer; a press while the bar
                    // is already visible swaps it for the channel list and header.
                    if (!binding.infoBarChannel.infoLayout.isVisible) {
                        binding.infoBarChannel.infoLayout.show()
                        infoBarTimer = ShowInfoBarTimer(this).start()
                    } else if (!binding.tvFragmentHeader.root.isVisible) {
                        hideInfoBar()
                        binding.tvChannelList.show()
                        binding.tvFragmentHeader.root.show()
                        binding.adultVerticalText.show()
                        // Dispatched to run after the show calls, so focus and selection land on a
                        // list that is already visible.
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.tvChannelList.requestFocus()
                            binding.tvChannelList.setSelection(selectedPosition)
                            binding.tvChannelList.smoothScrollToPosition(selectedPosition)
                        }
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyEventData: KeyEventData) {
        // True only for the first down event of a held key, so Center, Enter and LEFT ignore
        // auto-repeat.
        val isNonRepeat = (keyEventData.keyEvent?.repeatCount ?: 0) == 0
        if (keyEventData.keyEvent?.action == KeyEvent.ACTION_DOWN) {
            when (keyEventData.keyCode) {
                // With the list hidden, UP steps to the next position; with the list shown at the
                // first item and at the edge, it scrolls round to the last item.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (binding.tvChannelList.isGone) {
                        changeChannel(+1)
                    } else {
                        if (channelIndex == 0 && atListEdge) {
                            ViewUtils.scrollToItem(
                                lifecycle,
                                binding.tvChannelList,
                                tvChannelAdapter.count - 1
                            )
                        }
                    }
                }
                // Mirrors UP: with the list hidden it steps back, and at the last item and the
                // edge it scrolls round to INITIAL_INDEX.
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (binding.tvChannelList.isGone) {
                        changeChannel(-1)
                    } else {
                        if (channelIndex == tvChannelAdapter.count - 1 && atListEdge) ViewUtils.scrollToItem(
                            lifecycle,
                            binding.tvChannelList,
                            INITIAL_INDEX
                        )
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (atListEdge) {
                        binding.adultVerticalText.hide()
                        binding.tvChannelList.hide()
                        binding.tvFragmentHeader.root.hide()
                    }
                }
                // Navigates to VOD on key-down only while the header is visible; the matching
                // key-up then adds no digit, because entry requires the header to be hidden.
                KeyEvent.KEYCODE_1 -> {
                    if (binding.tvFragmentHeader.root.isVisible)
                        navigate(R.id.action_adultLiveFragment_to_adultVodFragment)
                }
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    if (isNonRepeat) {
                        confirmChannelNumber()
                    }
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (isNonRepeat && !atListEdge) {
                        // show tv channel list and top header
                        hideInfoBar()
                        binding.tvChannelList.show()
                        binding.adultVerticalText.show()
                        binding.tvFragmentHeader.root.show()

                        // request focus on tv channel list
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.tvChannelList.requestFocus()
                            binding.tvChannelList.setSelection(selectedPosition)
                        }
                    }
                }
                // Only the info bar timer is cancelled here; panel hiding and back-stack handling
                // are done in BackPressedCallback.
                KeyEvent.KEYCODE_BACK -> {
                    infoBarTimer.cancel()
                }
                KeyEvent.KEYCODE_HOME -> {
                    stopPlayback()
                }
            }
        }
    }

    /**
     * Each call replaces the player's media source with an HLS source whose HTTP requests carry an
     * R-Auth header built from DeviceRepository.
     */
    fun playStream(exoPlayer: ExoPlayer, url: String) {
        val arrayMap = mutableMapOf<String, String>()
        val header1 = deviceRepository.buildHeader(rAuthInterceptor.rTime!!)
        arrayMap["R-Auth"] = header1

        // Stamps ts in whole seconds, for example 12345678 ms becomes 12345, before header2 is
        // built from the same rTime.
        rAuthInterceptor.rTime.ts = System.currentTimeMillis() / 1000

        // Connect and read timeouts are 10 s each, and redirects between http and https are
        // followed.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(
                Util.getUserAgent(
                        requireContext(),
                        "World TV 23232323"
                )).setConnectTimeoutMs(
                10 * 1000).setReadTimeoutMs(
                10 * 1000).setAllowCrossProtocolRedirects(
                true
        )

        val header2 = deviceRepository.buildHeader(rAuthInterceptor.rTime)
        httpDataSourceFactory.setDefaultRequestProperties(mapOf("R-Auth" to header2))

        // The URL is always treated as HLS, whatever its form.
        val hlsMediaSource = HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(url))

        // Set before prepare, so playback starts as soon as enough is buffered.
        exoPlayer.playWhenReady = true
        // play stream
        exoPlayer.setMediaSource(hlsMediaSource)
        exoPlayer.prepare()
    }

    fun stopPlayback() {
        // The player is stopped whether playing or still buffering; onPause and onStop may both
        // call this.
        if (exoPlayer.isPlaying || exoPlayer.playWhenReady) {
            // Clearing playWhenReady and stopping leaves the player idle with its media item kept,
            // which is the state onResume looks for to restart.
            exoPlayer.playWhenReady = false
            exoPlayer.stop()
        }
    }

    /**
     * Does nothing until the adapter exists. Positions wrap, so with 10 channels 9 + 1 becomes 0
     * and 0 - 1 becomes 9. Tuning waits for the 150 ms timer, and each call cancels the pending
     * one, so rapid presses play only the final position.
     */
    fun changeChannel(index: Int) {
        if (!::tvChannelAdapter.isInitialized) return
        selectedPosition += index
        if (selectedPosition!! >= tvChannelAdapter.count)
            selectedPosition = 0
        else if (selectedPosition!! < 0)
            selectedPosition = tvChannelAdapter.count - 1

        showChannelInfoBar()
        // A failed lookup or cast is logged, and the info bar keeps its previous binding.
        try {
            binding.item = tvChannelAdapter.getItem(selectedPosition!!) as LiveItem
            // Bound as a 1-based channel number, so position 0 shows as 1.
            binding.index = selectedPosition!! + 1
        } catch (e: Exception) {
            Timber.e(e)
        }

        channelPlayTimer.cancel()
        channelPlayTimer = object : CountDownTimer(150, 50) {
            override fun onFinish() {
                binding.tvChannelList.setSelection(selectedPosition)
                // Goes through the list's onItemClickListener, set in onViewCreated, so this plays
                // the channel the same way a user click does.
                binding.tvChannelList.performItemClick(
                        binding.tvChannelList.adapter.getView(selectedPosition!!, null, null), selectedPosition!!,
                        selectedPosition!!.toLong()
                )
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    /**
     * Both branches show the bar and start a 5 s hide timer; when the bar is already visible, the
     * running timer is cancelled first, so each call restarts the full 5 s.
     */
    fun showChannelInfoBar() {
        if (binding.infoBarChannel.infoLayout.isVisible) {
            infoBarTimer.cancel()
            binding.infoBarChannel.infoLayout.show()
            infoBarTimer = object : CountDownTimer(5000, 100) {
                override fun onFinish() {
                    binding.infoBarChannel.infoLayout.hide()
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()
        } else {
            binding.infoBarChannel.infoLayout.show()
            infoBarTimer = object : CountDownTimer(5000, 100) {
                override fun onFinish() {
                    binding.infoBarChannel.infoLayout.hide()
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()
        }
    }

    /**
     * Enter confirms typed digits if the overlay is showing; otherwise it opens the channel list
     * panel.
     */
    fun confirmChannelNumber() {
        if (binding.channelTypeInto.isVisible) {
            binding.channelTypeInto.hide()
            // Numbers past the end are clamped to the last channel: with 50 channels, "75" becomes
            // "50" and selects index 49.
            if (channelNumberInput.toInt() > tvChannelAdapter.count - 1)
                channelNumberInput = tvChannelAdapter.count.toString()

            ViewUtils.selectItem(binding.tvChannelList, tvChannelAdapter, channelNumberInput.toInt() - 1)
            channelNumberInput = ""
            // Cancelling the pending play stops a prior up or down step from overriding the typed
            // choice.
            channelPlayTimer.cancel()
            showChannelInfoBar()
        } else {
            if (binding.tvChannelList.isGone || binding.infoBarChannel.root.isVisible) {
                hideInfoBar()

                binding.adultVerticalText.show()

                //show tv list and tv header
                binding.tvChannelList.show()
                binding.tvFragmentHeader.root.show()

                //request focus on tv list
                binding.tvChannelList.requestFocus()
            }
        }
    }

    fun hideInfoBar() {
        binding.infoBarChannel.infoLayout.hide()
        infoBarTimer.cancel()
    }

    /**
     * Initialized with the fragment instance, so it exists before onViewCreated assigns it to the
     * list.
     */
    val focusChangeListener = AdultLiveHeaderFocusListener(this)

    val itemClickListener = TvChannelItemClickListener(this)

    override fun onStop() {
        super.onStop()
        // onPause already stopped playback, so this call normally finds playWhenReady false and
        // does nothing.
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // Restarts only a player that has a media item and sits idle after a stop; before the
        // first stream there is nothing to resume.
        if (exoPlayer.mediaItemCount > 0 && exoPlayer.playbackState == Player.STATE_IDLE) {
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
    }

    override fun onDestroyView() {
        // Released before super, while the view binding is still in place.
        exoPlayer.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback receives back presses only while the
        // fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(
                this,
                BackPressedCallback(this)
        )
    }

    /**
     * Each emission replaces the adapter, then replays lastTvChannelPosition twice: one coroutine
     * clicks that item to play it, the other selects and scrolls to it. Because each content load
     * resets the key to INITIAL_INDEX, the first load starts channel 0.
     */
    private inner class TvChannelListObserver : Observer<List<LiveItem>> {

        override fun onChanged(liveItems: List<LiveItem>) {
            tvChannelAdapter = TvChannelAdapter(requireContext(), liveItems)
            binding.tvChannelList.adapter = tvChannelAdapter

            // replay the saved channel position
            lifecycleScope.launch(Dispatchers.Main) {
                // getView with null parent builds a fresh row view only to pass to
                // performItemClick.
                binding.tvChannelList.performItemClick(
                        binding.tvChannelList.adapter.getView(
                                requireContext().sharedPreferences().getString(
                                        "lastTvChannelPosition",
                                        ""
                                )!!.jsonToInt(), null, null
                        ), requireContext().sharedPreferences()
                                .getString("lastTvChannelPosition", "")!!.jsonToInt(),
                        requireContext()
                                .sharedPreferences()
                                .getString("lastTvChannelPosition", "")!!.jsonToInt().toLong()
                )
            }

            // scroll the list to the saved channel position
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvChannelList.setSelection(
                        requireContext()
                                .sharedPreferences()
                                .getString("lastTvChannelPosition", "")!!.jsonToInt()
                )
                binding.tvChannelList.smoothScrollToPosition(
                        requireContext()
                                .sharedPreferences()
                                .getString("lastTvChannelPosition", "")!!.jsonToInt()
                )
            }
        }
    }

    /**
     * Registered enabled, so it takes back presses before the default handling.
     */
    private inner class BackPressedCallback(private val fragment: AdultLiveFragment) :
            OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // With back-stack entries, a visible header disables this callback, hides the panel
            // and finishes the activity; the stack is popped either way.
            if (fragment.getParentFragmentManager().backStackEntryCount > 0) {
                if (fragment.binding.tvFragmentHeader.root.isVisible) {
                    isEnabled = false
                    fragment.binding.tvFragmentHeader.root.hide()
                    fragment.binding.tvChannelList.hide()
                    fragment.activity?.finish()
                }
                fragment.getParentFragmentManager().popBackStack()
            } else {
                // With an empty back stack, back only hides a visible panel and keeps the user on
                // this screen.
                if (fragment.binding.tvFragmentHeader.root.isVisible
                ) {
                    fragment.binding.tvFragmentHeader.root.hide()
                    fragment.binding.tvChannelList.hide()
                }
            }
            // All three timers are cancelled on every back press, so no pending play, overlay or
            // info bar timer fires afterwards.
            fragment.channelPlayTimer.cancel()
            fragment.channelTypeIntoTimer.cancel()
            fragment.infoBarTimer.cancel()
        }
    }

    /**
     * Assigned in onViewCreated before any handler can cancel or replace them.
     */
    lateinit var channelPlayTimer: CountDownTimer
    lateinit var channelTypeIntoTimer: CountDownTimer
    lateinit var infoBarTimer: CountDownTimer
}
