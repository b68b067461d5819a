/*
 * Handles remote-control key releases on a TV playback screen, repositions the channel-list and
 * programme-guide panels, and resumes playback from pause. Number keys 1–4 and the four colour
 * keys each map to one quality slot. When the quality toolbar row (ll5) shows that slot, the key
 * plays it. Otherwise, while the header is visible, the key runs a header action: favourites,
 * guide, quality dialog or search. Any other number key press becomes channel-digit entry.
 * updateOverlayVisibility picks a shared position (1, 2 or 3) from which lists are visible and
 * passes it to setChannelListLayout and setEpgLayout, which swap the margins on the guideline
 * views.
 */
package com.welvania.iptv.ui.view.tv

import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.iptv.core.event.KeyEventData
import app.network.api.AuthHeaderInterceptor
import app.tv.ui.model.EpgDayAdapter
import app.util.hide
import app.util.show
import com.rediptv.plus.R
import com.welvania.iptv.api.models.epg.Programme
import dagger.hilt.android.AndroidEntryPoint
import org.threeten.bp.LocalTime

@AndroidEntryPoint
class TvFragment : Hilt_TvFragment() {

    @JvmField
    var hasListC = false
    @JvmField
    var hasListD = false
    @JvmField
    var hasListY = false
    @JvmField
    var hasListW = false
    @JvmField
    var hasListZ = false
    @JvmField
    var elapsedMillis = 0L
    /**
     * Read by resumeFromPause, so it must be assigned before a resume can happen, or the lateinit
     * access throws.
     */
    lateinit var currentTime: LocalTime
    @JvmField
    var elapsedMillis2 = 0L
    /**
     * In the code here this flag is only ever cleared, when rewind or fast-forward is released.
     */
    @JvmField
    var controlsLocked = false
    lateinit var authHeaderInterceptor: AuthHeaderInterceptor

    lateinit var epgDayAdapter: EpgDayAdapter
    @JvmField
    var savedPosition = 0
    /**
     * The reference is fixed, but the list contents can be changed freely.
     */
    @JvmField
    val programmes = ArrayList<Programme>()
    @JvmField
    var channelGroup: String? = null
    @JvmField
    var playbackResumed = false

    override fun onKeyUp(event: KeyEventData) {
        // A KeyEventData without a raw KeyEvent throws a NullPointerException here. Only ACTION_UP
        // continues, so a held key acts once, on release.
        val action = event.keyEvent!!.action

        if (action == KeyEvent.ACTION_UP) {
            val keyCode = event.keyCode

            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    updateOverlay()
                }

                KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    controlsLocked = false
                }

                // Android key codes 0–9 are consecutive, so subtracting KEYCODE_0 gives the digit
                // (KEYCODE_7 − KEYCODE_0 = 7). These digits are dropped while the quality row ll5
                // is showing.
                KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9 -> {
                    if (binding!!.toolbar.ll5.visibility != View.VISIBLE) {
                        onDigitPressed(keyCode - KeyEvent.KEYCODE_0)
                    }
                }

                // Keys 1–4 are checked in a fixed order. First, if ll5 and the Nth quality layout
                // are visible, that layout's label plays with index N−1 (key 1 → index 0). Next,
                // if the header is visible, the header action runs. Otherwise the key is entered
                // as a digit.
                KeyEvent.KEYCODE_1 -> {
                    if (binding!!.toolbar.ll5.visibility == View.VISIBLE &&
                        binding!!.toolbar.quality1Layout.visibility == View.VISIBLE
                    ) {
                        playChannel(binding!!.toolbar.quality1.text.toString(), 0)
                        showControls()
                    } else if (binding!!.tvHeader.root.visibility == View.VISIBLE) {
                        // Adding a favourite only happens when hasListY is set. If it is not, the
                        // key does nothing in this state and does not fall back to digit entry.
                        if (hasListY) uiScope.h { getViewModel().addToFavourites() }
                    } else {
                        onDigitPressed(1)
                    }
                }

                KeyEvent.KEYCODE_2 -> {
                    if (binding!!.toolbar.ll5.visibility == View.VISIBLE &&
                        binding!!.toolbar.quality2Layout.visibility == View.VISIBLE
                    ) {
                        playChannel(binding!!.toolbar.quality2.text.toString(), 1)
                        showControls()
                    } else if (binding!!.tvHeader.root.visibility == View.VISIBLE) {
                        // The per-channel guide panel is hidden before the full guide opens, so
                        // both are never left visible at once.
                        if (binding!!.channelEpgLayout.visibility == View.VISIBLE) {
                            binding!!.channelEpgLayout.hide()
                        }
                        openEpg()
                    } else {
                        onDigitPressed(2)
                    }
                }

                KeyEvent.KEYCODE_3 -> {
                    if (binding!!.toolbar.ll5.visibility == View.VISIBLE &&
                        binding!!.toolbar.quality3Layout.visibility == View.VISIBLE
                    ) {
                        playChannel(binding!!.toolbar.quality3.text.toString(), 2)
                        showControls()
                    } else if (binding!!.tvHeader.root.visibility == View.VISIBLE &&
                        binding!!.searchInput.visibility != View.VISIBLE
                    ) {
                        openQualityDialog()
                    } else {
                        onDigitPressed(3)
                    }
                }

                KeyEvent.KEYCODE_4 -> {
                    if (binding!!.toolbar.ll5.visibility == View.VISIBLE &&
                        binding!!.toolbar.quality4Layout.visibility == View.VISIBLE
                    ) {
                        playChannel(binding!!.toolbar.quality4.text.toString(), 3)
                        showControls()
                    } else if (binding!!.tvHeader.root.visibility == View.VISIBLE &&
                        binding!!.searchInput.visibility != View.VISIBLE
                    ) {
                        openSearch()
                    } else {
                        onDigitPressed(4)
                    }
                }

                // The colour keys repeat the quality and header actions of keys 1–4 but have no
                // digit fallback. Red returns at once while the search input is visible, even if
                // the quality row is showing.
                KeyEvent.KEYCODE_PROG_RED -> {
                    if (binding!!.searchInput.visibility == View.VISIBLE) return@onKeyUp
                    when {
                        binding!!.toolbar.ll5.visibility == View.VISIBLE &&
                                binding!!.toolbar.quality1Layout.visibility == View.VISIBLE -> {
                            playChannel(binding!!.toolbar.quality1.text.toString(), 0)
                            showControls()
                        }

                        binding!!.tvHeader.root.visibility == View.VISIBLE -> {
                            if (hasListY) uiScope.h { getViewModel().addToFavourites() }
                        }
                    }
                }

                KeyEvent.KEYCODE_PROG_GREEN -> {
                    if (binding!!.searchInput.visibility == View.VISIBLE) return@onKeyUp
                    when {
                        binding!!.toolbar.ll5.visibility == View.VISIBLE &&
                                binding!!.toolbar.quality2Layout.visibility == View.VISIBLE -> {
                            playChannel(binding!!.toolbar.quality2.text.toString(), 1)
                            showControls()
                        }

                        binding!!.tvHeader.root.visibility == View.VISIBLE -> {
                            if (binding!!.channelEpgLayout.visibility == View.VISIBLE) {
                                binding!!.channelEpgLayout.hide()
                            }
                            openEpg()
                        }
                    }
                }

                // Yellow has no early return on search. It can still pick quality slot 3 while
                // searching, and only its header branch checks the search input.
                KeyEvent.KEYCODE_PROG_YELLOW -> {
                    when {
                        binding!!.toolbar.ll5.visibility == View.VISIBLE &&
                                binding!!.toolbar.quality3Layout.visibility == View.VISIBLE -> {
                            playChannel(binding!!.toolbar.quality3.text.toString(), 2)
                            showControls()
                        }

                        binding!!.tvHeader.root.visibility == View.VISIBLE -> {
                            if (binding!!.searchInput.visibility != View.VISIBLE) openQualityDialog()
                        }
                    }
                }

                KeyEvent.KEYCODE_PROG_BLUE -> {
                    if (binding!!.searchInput.visibility == View.VISIBLE) return@onKeyUp
                    when {
                        binding!!.toolbar.ll5.visibility == View.VISIBLE &&
                                binding!!.toolbar.quality4Layout.visibility == View.VISIBLE -> {
                            playChannel(binding!!.toolbar.quality4.text.toString(), 3)
                            showControls()
                        }

                        binding!!.tvHeader.root.visibility == View.VISIBLE -> {
                            openSearch()
                        }
                    }
                }
            }
        }
    }

    /**
     * Position 1, 2 or 3 shifts the panel right: left margins 35, 142, 244 sdp against right
     * margins 315, 209, 108 sdp. Top and bottom stay at 35 and 16 sdp. Any other value leaves
     * every margin at zero, so the view fills its parent.
     */
    fun setChannelListLayout(position: Int) {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        when (position) {
            1 -> {
                params.setMargins(
                    resources.getDimension(R.dimen._35sdp).toInt(),
                    resources.getDimension(R.dimen._35sdp).toInt(),
                    resources.getDimension(R.dimen._315sdp).toInt(),
                    resources.getDimension(R.dimen._16sdp).toInt()
                )
            }

            2 -> {
                params.setMargins(
                    resources.getDimension(R.dimen._142sdp).toInt(),
                    resources.getDimension(R.dimen._35sdp).toInt(),
                    resources.getDimension(R.dimen._209sdp).toInt(),
                    resources.getDimension(R.dimen._16sdp).toInt()
                )
            }

            3 -> {
                params.setMargins(
                    resources.getDimension(R.dimen._244sdp).toInt(),
                    resources.getDimension(R.dimen._35sdp).toInt(),
                    resources.getDimension(R.dimen._108sdp).toInt(),
                    resources.getDimension(R.dimen._16sdp).toInt()
                )
            }
        }
        // The new params go on guidelineBottom, while the background and the relayout request go
        // to epgList.
        binding!!.guidelineBottom.layoutParams = params

        binding!!.epgList.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.channel_list_background
        )
        binding!!.epgList.requestLayout()
    }

    /**
     * Only positions 2 and 3 set margins here; position 1 or any other value leaves the margins at
     * zero. The params go on guidelineTop, and programList gets the same background as the channel
     * list.
     */
    fun setEpgLayout(position: Int) {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        when (position) {
            2 -> {
                params.setMargins(
                    resources.getDimension(R.dimen._20sdp).toInt(),
                    resources.getDimension(R.dimen._35sdp).toInt(),
                    resources.getDimension(R.dimen._394sdp).toInt(),
                    resources.getDimension(R.dimen._16sdp).toInt()
                )
            }

            3 -> {
                params.setMargins(
                    resources.getDimension(R.dimen._122sdp).toInt(),
                    resources.getDimension(R.dimen._35sdp).toInt(),
                    resources.getDimension(R.dimen._292sdp).toInt(),
                    resources.getDimension(R.dimen._16sdp).toInt()
                )
            }
        }
        binding!!.guidelineTop.layoutParams = params

        binding!!.programList.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.channel_list_background
        )
        binding!!.programList.requestLayout()
    }

    fun updateOverlayVisibility() {
        val isVisible = binding!!.timeList.visibility == View.VISIBLE
        // The checks run in priority order. If the time list is visible, both panels use position
        // 3 and both labels are hidden. Otherwise, a visible programme list uses position 2 with
        // only the right label. A visible channel-guide list alone moves just the channel panel to
        // position 1 and shows both labels. If none of these apply, layout and labels stay as they
        // are.
        when (true) {
            isVisible -> {
                setChannelListLayout(3)
                setEpgLayout(3)
                binding!!.rightLabel.hide()
                binding!!.leftLabel.hide()
            }
            else -> {
                when (true) {
                    (binding!!.programList.visibility == View.VISIBLE && binding!!.timeList.visibility != View.VISIBLE) -> {
                        setChannelListLayout(2)
                        setEpgLayout(2)
                        binding!!.rightLabel.show()
                        binding!!.leftLabel.hide()
                    }
                    (binding!!.epgList.visibility == View.VISIBLE && binding!!.timeList.visibility != View.VISIBLE) -> {
                        if (binding!!.programList.visibility != View.VISIBLE) {
                            setChannelListLayout(1)
                            binding!!.rightLabel.show()
                            binding!!.leftLabel.show()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the paused icon is showing, so a second call after resuming has no
     * effect. The play/pause button switches to its pause image and the controls reappear first.
     */
    fun resumeFromPause() {
        if (binding!!.pausedIcon.visibility == View.VISIBLE) {
            binding!!.toolbar.playPause.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.player_pause_focus
            )
            showControls()
            // The flag is set before startTimeUpdates runs, so any timer logic that reads it
            // already sees the resumed state.
            playbackResumed = true
            startTimeUpdates()
            // The offset is the number of seconds since currentTime, measured by the view model.
            // For example, a pause stored at 10:00:00 and resumed at 10:00:45 passes 45.
            applyPauseOffset(getViewModel().secondsSince(currentTime))
            getPlayer().b(true)
            binding!!.pausedIcon.hide()
        }
    }
}
