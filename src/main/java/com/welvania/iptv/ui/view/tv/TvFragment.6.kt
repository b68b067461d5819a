/*
 * Runs the live TV screen: when its view is created, it sets the first-login preference to false
 * and loads favorite channels from Room into favChannels. It then restores the last genre and
 * country from JSON preferences, wires the list, focus and touch listeners, and builds a player
 * bound to the player view. Most of the handlers are separate listener classes that take this
 * fragment, so they act on its fields and methods. The list listeners are lateinit fields that
 * must be assigned before the coroutine reaches its wiring step, or reading them throws.
 * filterChannelsByGenre later swaps the channel list adapter between favChannels and filtered
 * content.
 */
package com.welvania.iptv.ui.view.tv

import a1.j.a.b.d1_2
import a1.j.a.b.p
import a1.j.a.b.v0
import android.os.Bundle
import android.os.CancellationSignal
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.StringPool
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.rediptv.plus.R
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.data.local.dao.FavoritesCallable
import app.network.api.AuthHeaderInterceptor
import app.prefs.PrefsUtils
import app.tv.ui.model.EpgDayAdapter
import app.tv.ui.model.TvChannelAdapter
import app.tv.ui.model.TvGenreAdapter
import app.util.hideView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.threeten.bp.LocalTime
import timber.log.Timber
import y0.q.a0

@AndroidEntryPoint
class TvFragment: Hilt_TvFragment() {
    /**
     * Filled in by Hilt injection, which for a fragment happens on attach, so it cannot be read
     * before then.
     */
    @Inject
    lateinit var authHeaderInterceptor: AuthHeaderInterceptor

    lateinit var currentTime: LocalTime
    var elapsedMillis = 0L
    var elapsedMillis2 = 0L
    var controlsLocked = false

    lateinit var player: d1_2
    lateinit var genreAdapter: TvGenreAdapter

    lateinit var channelAdapter2: EpgDayAdapter

    lateinit var countdownTimer: CountDownTimer

    lateinit var hideTimer: CountDownTimer

    /**
     * Observed by ChannelQualityObserver for the lifetime of the view, starting in onViewCreated.
     */
    var liveItems = a0<LiveItem>()

    var savedPositionX: Int = 0

    /**
     * Filled from the favorites query in onViewCreated and shown unfiltered when
     * filterChannelsByGenre gets the favorites code.
     */
    var favChannels: ArrayList<LiveItem> = ArrayList()

    var languageName: String? = null

    lateinit var channelClickListener: AdapterView.OnItemClickListener
    lateinit var addToFavListener: AdapterView.OnItemSelectedListener

    lateinit var channelFocusListener: View.OnFocusChangeListener
    lateinit var channelAdapter: TvChannelAdapter
    lateinit var channelClickListener3: AdapterView.OnItemSelectedListener
    lateinit var channelClickListener2: View.OnFocusChangeListener

    var isActive = false

    lateinit var channelPlayTimer: CountDownTimer
    lateinit var genreClickListener: AdapterView.OnItemClickListener
    lateinit var channelItemClickListener: AdapterView.OnItemClickListener
    lateinit var channelFocusListener2: View.OnFocusChangeListener
    lateinit var channelFocusListener3: View.OnFocusChangeListener
    lateinit var countryClickListener: AdapterView.OnItemClickListener
    lateinit var genreSelectListener: AdapterView.OnItemSelectedListener

    /**
     * Compares the quality to each of the four button labels, ignoring case, so "hd" matches a
     * label "HD"; the matching button gets the focus drawable and the rest get the default, and if
     * nothing matches, all four show the default.
     */
    fun highlightQualityButton(quality: String) {
        binding.toolbar.run {
            listOf(qualityButton1, qualityButton2, qualityButton3, qualityButton4).forEach {
                it.background = ContextCompat.getDrawable(requireContext(),
                    if (quality.compareTo(it.text.toString(), ignoreCase = true) == 0)
                        R.drawable.tv_language_button_focus else R.drawable.tv_language_button_default
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val preferences = PrefsUtils.getPrefs(requireContext())
        // The flag is stored as JSON text, so the saved value is "false"; apply writes it in the
        // background, and this runs on every view creation.
        preferences.edit().putString(firstLoginKey(),
            PrefsUtils.json.encodeToString(false)).apply()
        binding.toolbar.titleText.isSelected = true
        // Sets up the days list before the coroutine runs; the coroutine calls it again once the
        // saved genre and country are restored.
        initTvDaysList()

        uiScope.launch {
            try {
                val channels = favChannels
                val dao = viewModel.tvRepository.favoriteDao
                // The favorites query takes no bind arguments, hence the 0, and it runs outside a
                // transaction through CoroutinesRoom.
                val query = RoomSQLiteQuery.acquire(StringPool.selectLiveItems(), 0)
                val signal = CancellationSignal()
                // addAll appends to the existing list rather than replacing it; on failure the
                // exception is only logged and the coroutine goes on with favChannels unchanged.
                channels.addAll(CoroutinesRoom.execute(dao.__db, false, signal, FavoritesCallable(dao, query)))
            } catch (e: Exception) {
                Timber.e(e)
            }

            delay(500)

            val genreJson = PrefsUtils.getPrefs(requireContext())
                .getString(StringPool.lastTvGenreName(), "")
            // The genre is kept as serialized ContentIndex.Index.Genre JSON under the key from
            // lastTvGenreName(), and it must parse for the rest of this coroutine to run.
            binding.setGenre(PrefsUtils.json.decodeFromString<ContentIndex.Index.Genre>(genreJson!!))

            binding.genreList.apply {
                onItemClickListener = channelItemClickListener
                onItemSelectedListener = genreSelectListener
                setOnFocusChangeListener(channelFocusListener2)
            }

            val countryJson = PrefsUtils.getPrefs(requireContext())
                .getString(StringPool.lastTvLanguageName(), "")
            // The country is stored as a JSON string, so a saved value of "\"DE\"" decodes to DE.
            binding.setCountry(PrefsUtils.json.decodeFromString<String>(countryJson!!))

            binding.countryList.apply {
                onItemClickListener = genreClickListener
                onItemSelectedListener = channelClickListener3
                onFocusChangeListener = channelClickListener2
            }
            binding.channelList.apply {
                onItemClickListener = channelClickListener
                onItemSelectedListener = addToFavListener
                onFocusChangeListener = channelFocusListener
            }

            initTvDaysList()

            // Registered last, so ContentIndexObserver runs only after the saved genre and country
            // and all list listeners are in place; viewLifecycleOwner removes it when the view is
            // destroyed.
            viewModel.contentIndex.observe(viewLifecycleOwner, ContentIndexObserver(this@TvFragment))
        }

        // The timers are created running and stopped right away
        countdownTimer = TvChannelTypeTimer().start()
        hideTimer = TvDigitInputTimer().start()
        channelPlayTimer = PollTimer().start()
        // Stopping them at once still leaves each lateinit field holding a timer, so later start
        // or cancel calls need no initialization check.
        countdownTimer.cancel()
        hideTimer.cancel()
        channelPlayTimer.cancel()

        uiScope.launch {
            // Waits one second on the UI scope without blocking, then hides the info bar.
            delay(1_000L)
            hideInfoBar()
        }

        viewModel.events.observe(viewLifecycleOwner, TvEventsObserver(this))

        hideView(binding.header.root)

        // Each touch listener gets the fragment itself, which gives it access to the binding, the
        // player and the fragment's methods.
        binding.playerView.setOnTouchListener(ActionTouchListener(this))

        binding.touchLayout.setOnTouchListener(TvLayoutTouchListener(this))

        binding.toolbar.channelListButton.apply {
            setOnTouchListener(TvChannelListTouchListener(this@TvFragment))
        }

        binding.channelListArea.apply {
            setOnTouchListener(ChannelListTouchListener(this@TvFragment))
        }

        binding.toolbar.overlayButton.setOnTouchListener(TvOverlayTouchListener(this))

        binding.toolbar.displayButton.setOnTouchListener(SeekBackTouchListener(this))
        binding.toolbar.playButton.setOnTouchListener(TvPlayButtonTouchListener(this))

        binding.toolbar.toggleButton.setOnTouchListener(SeekForwardTouchListener(this))
        binding.toolbar.resetButton.setOnTouchListener(NextProgrammeTouchListener(this))
        binding.header.titleButton.setOnTouchListener(TvHeaderTouchListener(this))
        binding.header.launchButton.setOnTouchListener(LaunchTouchListener(this))
        binding.header.actionButton.setOnTouchListener(EpgTouchListener(this))
        binding.header.toggleButton.setOnTouchListener(QualityDialogTouchListener(this))

        binding.toolbar.layoutButton.setOnTouchListener(LayoutButtonTouchListener(this))
        binding.toolbar.searchButton.setOnTouchListener(QualitySecondTouchListener(this))
        binding.toolbar.infoButton.setOnTouchListener(QualityThirdTouchListener(this))

        binding.toolbar.digitInputButton.setOnTouchListener(QualityFourthTouchListener(this))

        liveItems.observe(viewLifecycleOwner, ChannelQualityObserver(this))

        // The player is attached to the player view inside apply, before any listener is added to
        // it.
        player = y0.t.a.F(
            requireContext()
        ).apply {
            binding.playerView.setPlayer(this)
        }

        val playerListener = object : v0.a {
            override fun c(playWhenReady: Boolean, playbackState: Int) {
                // Only playback state 2 is handled, by calling L(1L) on the player; every other
                // state is ignored.
                if (playbackState == 2) {
                    player.L(1L)
                }
            }

            override fun l(error: ExoPlaybackException) {
                when (error.cause) {
                    is BehindLiveWindowException, is InvalidResponseCodeException -> {
                        playUrl(player, languageName)
                    }
                }

                Timber.e(error)
            }
        }

        player.apply {
            U()
            c.h.addIfAbsent(p(playerListener))
        }

        binding.menuList.apply {
            onFocusChangeListener = ChannelFocusListener(this@TvFragment)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Keeps the last selected menu position; when nothing is selected, the
                    // previous value stays.
                    savedPositionX = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            onItemClickListener = FocusHeaderListener(this@TvFragment)
        }
    }

    /**
     * Builds a new TvChannelAdapter on each call; when selectedCode equals minus20AltLiteral(),
     * only the favorites are shown. Otherwise the content list is filtered first by currentGenre's
     * code and name and then by selectedCode and countryCode. The content list data must already
     * be loaded, or the !! throws a NullPointerException.
     */
    fun filterChannelsByGenre(
        currentGenre: ContentIndex.CountryAndLanguage,
        selectedCode: String,
        countryCode: String
    ) {
        if (selectedCode == minus20AltLiteral()) {
            channelAdapter = TvChannelAdapter(
                requireContext(),
                favChannels
            )
            binding.channelList.adapter = channelAdapter
        } else {
            val filteredItems = viewModel.filterLiveItems(
                currentGenre.code,
                currentGenre.name,
                viewModel.contentListData.value?.data!!
            )
            val filteredByType = viewModel.filterFavChannels(
                selectedCode,
                countryCode,
                filteredItems
            )
            channelAdapter = TvChannelAdapter(
                requireContext(),
                filteredByType
            )
            binding.channelList.adapter = channelAdapter
        }
    }

    /**
     * Holds two strings; as a data class, two instances are equal when both fields match.
     */
    data class StringPair(val first: String, val second: String)
}
