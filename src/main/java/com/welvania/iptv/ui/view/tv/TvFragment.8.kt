/*
 * Handles remote-control key presses for a TV fragment. onKeyDown acts only on key-down events and
 * branches on the Android key code. Arrow keys move focus between the stacked lists (timeList,
 * programList, epgList, channelList, categoryList) or step the channel, and media keys toggle
 * playback, change channel or seek. Which list reacts depends on the is…ListActive flags and each
 * list's position field; this method only reads them. Focus, selection and scrolling run in
 * coroutines launched on Dispatchers.Main, so they happen after the visibility changes made
 * earlier in the same branch.
 */
package com.welvania.iptv.ui.view.tv

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.StringPool
import com.welvania.iptv.input.KeyEventData
import app.network.api.AuthHeaderInterceptor
import app.prefs.PrefsUtils
import com.welvania.iptv.repository.DeviceRepository
import app.tv.ui.model.EpgDayAdapter
import app.tv.ui.model.EpgProgramAdapter
import app.tv.ui.model.TvChannelAdapter
import app.tv.ui.model.TvGenreAdapter
import app.tv.ui.model.TvLanguageAdapter
import app.util.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import org.threeten.bp.LocalTime

@AndroidEntryPoint
class TvFragment : Hilt_TvFragment() {

    /**
     * These five flags pick which list the arrow keys act on. The LEFT and RIGHT branches test
     * them in a fixed order, so if several are true, the first match wins.
     */
    var isProgramListActive = false
    var isTimeListActive = false
    var isEpgListActive = false
    var isChannelListActive = false
    var isCategoryListActive = false
    /**
     * Neither savedIndex nor savedTimeMillis is read in onKeyDown.
     */
    var savedIndex = 0
    var savedTimeMillis = 0L
    /**
     * Must be assigned before the play/pause key reaches the resume branch, which passes it to
     * viewModel.minutesUntil. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentTime: LocalTime
    var elapsedMillis = 0L

    // After the first seek step, further seek keys jump farther
    var isSeeking = false

    @Inject
    lateinit var deviceRepository: DeviceRepository
    lateinit var binding2: AuthHeaderInterceptor
    /**
     * The adapter names do not match the lists they bound. countryAdapter sizes timeList,
     * channelAdapter sizes epgList, genreAdapter sizes programList, channelAdapter2 sizes
     * channelList and categoryAdapter sizes categoryList.
     */
    lateinit var genreAdapter: TvGenreAdapter
    lateinit var countryAdapter: TvLanguageAdapter
    lateinit var channelAdapter: TvChannelAdapter
    lateinit var channelAdapter2: EpgDayAdapter
    lateinit var categoryAdapter: EpgProgramAdapter
    /**
     * Only the BACK key touches this timer, and it only cancels it.
     */
    lateinit var hideTimer: CountDownTimer

    val viewModel: TvVM by viewModels()

    /**
     * focusPosition is the epgList row restored when the list is first opened from the plain
     * player view. epgPosition is the row restored when focus comes back to the list.
     */
    var focusPosition = 0
    var epgPosition = 0
    var programPosition = 0
    var channelPosition = 0
    /**
     * Used as the current row of timeList in both the UP/DOWN wrap checks and the LEFT restore.
     */
    var currentChannelIndex = 0
    var categoryPosition = 0
    var targetIndex = 0
    var lastIndex = 0
    /**
     * Set true when playback is resumed and false when it is paused by the play/pause key.
     */
    var isActive = false

    lateinit var addToFavListener: AddToFavListener

    lateinit var channelFocusListener2: View.OnFocusChangeListener

    lateinit var genreClickListener: AdapterView.OnItemClickListener

    lateinit var channelItemClickListener: AdapterView.OnItemClickListener

    lateinit var channelFocusListener3: View.OnFocusChangeListener

    lateinit var channelSelectListener: ChannelSelectListener

    /**
     * Events with a null keyEvent, or with any action other than ACTION_DOWN (0), are ignored. The
     * key's own auto-repeat is detected from getRepeatCount and only blocks the LEFT key.
     */
    override fun onKeyDown(keyData: KeyEventData) {
        val event = keyData.keyEvent
        val isRepeat = if (event != null) event.getRepeatCount() != 0 else false
        if (event != null && event.getAction() == 0) {
            val keyCode: Int = keyData.keyCode
            // Key code 3 is HOME, so the else branch at the bottom handles it.
            if (keyCode != 3) {
                // Key code 4 is BACK, handled by the final else. Every other key goes through the
                // when.
                if (keyCode != 4) {
                    when (keyCode) {
                        // DPAD_UP. When epgList and programList are both GONE (8), no list is
                        // open, so the key calls selectChannel(1) instead. Otherwise it wraps the
                        // active list from its first row to its last.
                        19 -> {
                            if (binding!!.epgList.getVisibility() == 8 && binding!!.programList.getVisibility() == 8) {
                                selectChannel(1)
                            } else {
                                // Wrap example: with timeList active, currentChannelIndex 0 and
                                // countryAdapter holding 12 items, focus jumps to row 11. Each
                                // list has its own check, so several lists can wrap at once if
                                // their flags are all set.
                                if (this.currentChannelIndex == 0 && isTimeListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.timeList, countryAdapter.getCount() - 1)
                                }
                                if (epgPosition == 0 && isEpgListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.epgList, channelAdapter.getCount() - 1)
                                }
                                if (programPosition == 0 && isProgramListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.programList, genreAdapter.getCount() - 1)
                                }
                                if (channelPosition == 0 && isChannelListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.channelList, channelAdapter2.getCount() - 1)
                                }
                                if (categoryPosition == 0 && isCategoryListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.categoryList, categoryAdapter.getCount() - 1)
                                }
                            }
                        }
                        // DPAD_DOWN mirrors UP. With no list open it calls selectChannel(-1);
                        // otherwise the active list wraps from its last row back to row 0.
                        20 -> {
                            if (binding!!.epgList.getVisibility() == 8 && binding!!.programList.getVisibility() == 8) {
                                selectChannel(-1)
                            } else {
                                // With 12 items, the last row is 11, so currentChannelIndex 11
                                // wraps to row 0. An adapter with 0 items gives -1, which no
                                // position equals.
                                if (this.currentChannelIndex == countryAdapter.getCount() - 1 && isTimeListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.timeList, 0)
                                }
                                if (programPosition == genreAdapter.getCount() - 1 && isProgramListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.programList, 0)
                                }
                                if (epgPosition == channelAdapter.getCount() - 1 && isEpgListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.epgList, 0)
                                }
                                if (channelPosition == channelAdapter2.getCount() - 1 && isChannelListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.channelList, 0)
                                }
                                if (categoryPosition == categoryAdapter.getCount() - 1 && isCategoryListActive) {
                                    ViewUtils.focusListItem(uiScope, binding!!.categoryList, 0)
                                }
                            }
                        }
                        // DPAD_LEFT. Held-down repeats are dropped, and nothing happens while
                        // timeList is already active, since it is the leftmost list.
                        21 -> {
                            if (!isRepeat && !isTimeListActive) {
                                // From programList, LEFT opens timeList if it is not VISIBLE (0)
                                // and restores the row saved in preferences. If it is already
                                // visible, LEFT just refocuses currentChannelIndex.
                                if (isProgramListActive && binding!!.timeList.getVisibility() != 0) {
                                    ViewUtils.show(binding!!.timeList)
                                    updateOverlayVisibility()
                                    uiScope.launch(Dispatchers.Main) {
                                        binding!!.timeList.requestFocus()
                                        val timeList = binding!!.timeList
                                        // The preference file and key come from StringPool. The
                                        // stored value must be a JSON integer because it is
                                        // decoded with PrefsUtils.json, and the same value is read
                                        // twice: once for the selection and once for the scroll
                                        // target.
                                        val prefName = StringPool.zqr8rkZnH()
                                        val prefKey = StringPool.lastTvLanguagePosition2()
                                        val selection = requireContext()
                                            .getSharedPreferences(prefName, Context.MODE_PRIVATE)
                                            .getString(prefKey, "")
                                        timeList.setSelection(PrefsUtils.json.decodeFromString<Int>(selection!!))
                                        val scrollPosition = requireContext()
                                            .getSharedPreferences(prefName, Context.MODE_PRIVATE)
                                            .getString(prefKey, "")
                                        binding!!.timeList.smoothScrollToPosition(
                                            PrefsUtils.json.decodeFromString<Int>(scrollPosition!!)
                                        )
                                    }
                                } else if (isProgramListActive && binding!!.timeList.getVisibility() == 0) {
                                    updateOverlayVisibility()
                                    uiScope.launch(Dispatchers.Main) {
                                        binding!!.timeList.requestFocus()
                                        binding!!.timeList.setSelection(currentChannelIndex)
                                        binding!!.timeList.smoothScrollToPosition(currentChannelIndex)
                                    }
                                } else if (isEpgListActive && binding!!.programList.getVisibility() != 0) {
                                    // From epgList, LEFT hides channelLayout and opens
                                    // programList. It restores the preference-saved row on first
                                    // show, or programPosition if the list was already visible.
                                    ViewUtils.hide(binding!!.channelLayout)
                                    ViewUtils.show(binding!!.programList)
                                    updateOverlayVisibility()
                                    uiScope.launch(Dispatchers.Main) {
                                        binding!!.programList.requestFocus()
                                        val programList = binding!!.programList
                                        val prefName = StringPool.klO()
                                        val prefKey = StringPool.lastTvGenrePosition2()
                                        val selection = requireContext()
                                            .getSharedPreferences(prefName, Context.MODE_PRIVATE)
                                            .getString(prefKey, "")
                                        programList.setSelection(PrefsUtils.json.decodeFromString<Int>(selection!!))
                                        val scrollPosition = requireContext()
                                            .getSharedPreferences(prefName, Context.MODE_PRIVATE)
                                            .getString(prefKey, "")
                                        binding!!.programList.smoothScrollToPosition(
                                            PrefsUtils.json.decodeFromString<Int>(scrollPosition!!)
                                        )
                                    }
                                } else if (isEpgListActive && binding!!.programList.getVisibility() == 0) {
                                    ViewUtils.hide(binding!!.channelLayout)
                                    updateOverlayVisibility()
                                    uiScope.launch(Dispatchers.Main) {
                                        binding!!.programList.requestFocus()
                                        binding!!.programList.setSelection(programPosition)
                                        binding!!.programList.smoothScrollToPosition(programPosition)
                                    }
                                } else if (isCategoryListActive) {
                                    // From categoryList, LEFT only moves focus to channelList.
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.channelList.requestFocus()
                                    }
                                } else if (binding!!.channelList.hasFocus()) {
                                    // From a focused channelList, LEFT goes back to epgList at
                                    // epgPosition.
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.epgList.requestFocus()
                                        binding!!.epgList.setSelection(epgPosition)
                                        binding!!.epgList.smoothScrollToPosition(epgPosition)
                                    }
                                } else {
                                    // No list is active, so LEFT opens the guide: the info bar is
                                    // hidden, epgList and the header's tvRepository view are
                                    // shown, and epgList is focused at focusPosition.
                                    hideInfoBar()
                                    ViewUtils.show(binding!!.epgList)
                                    ViewUtils.show(binding!!.tvHeader.tvRepository)
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.epgList.requestFocus()
                                        binding!!.epgList.setSelection(focusPosition)
                                        binding!!.epgList.smoothScrollToPosition(focusPosition)
                                    }
                                    updateOverlayVisibility()
                                }
                            }
                        }
                        // DPAD_RIGHT walks the lists in the reverse order: timeList to
                        // programList, programList to epgList, and epgList to the channel panel.
                        // Unlike LEFT, it also acts on repeats.
                        22 -> {
                            if (isTimeListActive) {
                                uiScope.launch(Dispatchers.Main) {
                                    binding!!.programList.requestFocus()
                                    binding!!.programList.setSelection(programPosition)
                                    binding!!.programList.smoothScrollToPosition(programPosition)
                                }
                                ViewUtils.hide(binding!!.rightLabel)
                            } else if (isProgramListActive) {
                                uiScope.launch(Dispatchers.Main) {
                                    binding!!.epgList.requestFocus()
                                    binding!!.epgList.setSelection(epgPosition)
                                    binding!!.epgList.smoothScrollToPosition(epgPosition)
                                }
                                ViewUtils.show(binding!!.epgList)
                            } else if (isEpgListActive) {
                                // If searchInput is VISIBLE, it takes focus first, so the channel
                                // panel cannot be opened until search is hidden.
                                if (binding!!.searchInput.getVisibility() == 0) {
                                    binding!!.searchInput.requestFocus()
                                } else {
                                    ViewUtils.hide(binding!!.programList)
                                    ViewUtils.hide(binding!!.timeList)
                                    updateOverlayVisibility()
                                    ViewUtils.show(binding!!.channelLayout)
                                    uiScope.launch(Dispatchers.Main) {
                                        // Attaches channelAdapter2 to channelList and selects row
                                        // 1 after channelLayout has been made visible and the two
                                        // left lists hidden.
                                        ViewUtils.attachAdapter(binding!!.channelList, channelAdapter2, 1)
                                        binding!!.channelList.setSelection(1)
                                    }
                                }
                            }
                        }
                        // MEDIA_PLAY_PAUSE. The branch is chosen by the value of getPlayer().K()
                        // read before showControls, and the result is passed to getPlayer().b.
                        85 -> {
                            val playing: Boolean = getPlayer().K()
                            showControls()
                            if (playing) {
                                this.isActive = false
                                getPlayer().b(false)
                                ViewUtils.show(binding!!.logoView)
                            } else {
                                this.isActive = true
                                // Resuming rebuilds the views and reselects the day from the
                                // minutes until currentTime before b(true) is called and logoView
                                // is hidden.
                                initViews()
                                selectDay(viewModel.minutesUntil(this.currentTime))
                                getPlayer().b(true)
                                ViewUtils.hide(binding!!.logoView)
                            }
                        }
                        // MEDIA_NEXT and MEDIA_PREVIOUS show the controls, then move one channel
                        // forward or back.
                        87 -> {
                            showControls()
                            nextChannel()
                        }
                        88 -> {
                            showControls()
                            previousChannel()
                        }
                        // MEDIA_REWIND. The first press seeks by 1 and every later press by 5,
                        // because isSeeking is set after each step and this method never clears
                        // it. FAST_FORWARD works the same way with seekForward.
                        89 -> {
                            showControls()
                            if (this.isSeeking) {
                                seekBackward(5)
                            } else {
                                seekBackward(1)
                            }
                            this.isSeeking = true
                        }
                        90 -> {
                            showControls()
                            if (this.isSeeking) {
                                seekForward(5)
                            } else {
                                seekForward(1)
                            }
                            this.isSeeking = true
                        }
                    }
                } else {
                    // BACK only cancels the pending hide countdown. Any other handling of BACK is
                    // left to code outside this method.
                    hideTimer.cancel()
                }
            } else {
                // HOME refreshes the channels first, then finishAffinity closes this activity and
                // those below it in the task that share its affinity.
                refreshChannels()
                requireActivity().finishAffinity()
            }
        }
    }

    /**
     * Holds two strings as a value type. It is not used in onKeyDown.
     */
    data class StringPair(
        val first: String,
        val second: String
    )

}
