/*
 * Runs a full-screen live TV player driven by a remote control. It turns the view model's content
 * index and content list into country, genre and channel lists, plays the chosen channel as HLS
 * through ExoPlayer, and offers catch-up by moving a per-minute day bar. Content flows from
 * TvVM.downloadContent into showContent, then populateGroups and filterChannelsByGenre, whose
 * adapters feed the lists and the zapping methods. Key events arrive through onKeyDown and onKeyUp
 * and are routed by which overlay is visible or which list has focus. Many fields are public
 * @JvmField state that the touch, focus and click listener classes read and write through the
 * fragment they are given.
 */
package com.welvania.iptv.ui.view.tv

import com.google.android.exoplayer2.ExoPlayer
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.navGraphViewModels
import app.data.device.DeviceInfo
import app.model.ChannelEntry
import app.network.api.AuthHeaderInterceptor
import app.tv.listeners.FocusHeaderListener
import app.tv.listeners.GenreItemClickListener
import app.tv.listeners.LanguageItemClickListener
import app.tv.listeners.TvChannelItemClickListener
import app.tv.listeners.TvChannelItemClickListener2
import app.tv.listeners.TvGenreFocusListener
import app.tv.listeners.TvHeaderFocusListener2
import app.tv.listeners.TvLayoutFocusListener
import app.tv.ui.model.EpgDayAdapter
import app.tv.ui.model.EpgProgramAdapter
import app.tv.ui.model.TvChannelAdapter
import app.tv.ui.model.TvGenreAdapter
import app.tv.ui.model.TvLanguageAdapter
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.api.models.epg.Programme
import com.welvania.iptv.repository.DeviceRepository
import com.rediptv.plus.R
import javax.inject.Inject
import org.threeten.bp.LocalTime
import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.os.CancellationSignal
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.iptv.core.event.KeyEventData
import app.prefs.PrefsUtils
import app.tv.listeners.ActionTouchListener
import app.tv.listeners.ChannelListTouchListener
import app.tv.listeners.ChannelQualityObserver
import app.tv.listeners.ChannelScrollTimer
import app.tv.listeners.QualityFirstTouchListener
import app.tv.listeners.SeekBackTouchListener
import app.tv.listeners.EpgItemClickListener
import app.tv.listeners.InfoBarHideTimer
import app.tv.listeners.QualityThirdTouchListener
import app.tv.listeners.LaunchTouchListener
import app.tv.listeners.PollTimer
import app.tv.listeners.NextProgrammeTouchListener
import app.tv.listeners.QualitySecondTouchListener
import app.tv.listeners.QualityDialogTouchListener
import app.tv.listeners.SeekForwardTouchListener
import app.tv.listeners.TvBackPressCallback
import app.tv.listeners.TvChannelListTouchListener
import app.tv.listeners.TvChannelTypeTimer
import app.tv.listeners.TvDigitInputTimer
import app.tv.listeners.QualityFourthTouchListener
import app.tv.listeners.EpgTouchListener
import app.tv.listeners.TvHeaderFocusListener
import app.tv.listeners.TvHeaderTouchListener
import app.tv.listeners.TvLayoutTouchListener
import app.tv.listeners.TvOverlayTouchListener
import app.tv.listeners.TvPlayButtonTouchListener
import app.tv.ui.model.date.DateKey
import app.ui.search.DebouncingTextWatcher
import app.util.ViewUtils
import app.util.gone
import app.util.hide
import app.util.show
import app.util.visible
import com.StringPool
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.EventLogger
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.data.local.dao.FavoritesCallable
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

class TvFragment : Hilt_TvFragment(R.layout.fragment_tv) {

    data class TextPair(val first: String, val second: String)

    /**
     * Builds the R-Auth header value in startStream from the interceptor's rTime.
     */
    @Inject lateinit var deviceRepository: DeviceRepository

    /**
     * Scoped to R.id.nav_graph, so one TvVM instance is shared by the destinations of that graph
     * and outlives this fragment's view; the downloaded content therefore survives a view rebuild.
     */
    val viewModel: TvVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    /**
     * Only its versionName is read here, to build the User-Agent in startStream.
     */
    @Inject lateinit var streamConfig : DeviceInfo
    /**
     * Its rTime.ts is overwritten with the current epoch seconds right before each header is built
     * in startStream.
     */
    @Inject lateinit var rAuthInterceptor: AuthHeaderInterceptor
    /**
     * Created in onViewCreated and bound to liveExoPlayer.
     */
    lateinit var player: ExoPlayer
    /**
     * Holds the logger attached by the last startStream so it can be detached before the next one
     * is added; otherwise each stream start would leave one more analytics listener on the player.
     */
    private var eventLogger: EventLogger? = null

    lateinit var tvGenreAdapter : TvGenreAdapter
    lateinit var tvLanguageAdapter: TvLanguageAdapter
    lateinit var tvChannelAdapter: TvChannelAdapter
    lateinit var epgDayAdapter: EpgDayAdapter
    lateinit var epgProgramAdapter: EpgProgramAdapter

    @JvmField
    var currentChannelIndex: Int = 0
    private var currentGenreIndex: Int = 0

    /**
     * The three timers are lateinit, but they must exist before any cancel() call. onViewCreated
     * gives each one a started-then-cancelled instance, and later code replaces them with newly
     * started timers.
     */
    lateinit var channelPlayTimer: CountDownTimer
    lateinit var hideTimer: CountDownTimer
    lateinit var countdownTimer: CountDownTimer

    /**
     * playChannel reads channelList[position].url with position 0 to 3, taken from the four
     * quality buttons. The list must therefore hold an entry for every quality index a key can
     * reach.
     */
    @JvmField
    var channelList: ArrayList<ChannelEntry> = arrayListOf()
    /**
     * Digits typed on the remote for a jump to a channel number. onDigitPressed keeps it at four
     * digits or fewer, and updateOverlay consumes and clears it.
     */
    @JvmField
    var channelInput: String = ""
    private var elapsedMillis: Long = 0
    /**
     * The wall-clock time of the playing position. Seeks, pause offsets and the per-second updater
     * move it, and currentEpochSeconds turns it into epoch seconds. It is lateinit: timeUpdater
     * checks isInitialized, while the other readers assume it has been set.
     */
    lateinit var currentTime: LocalTime
    private var lastLanguageName: String = ""
    private var favPosition = -1
    /**
     * The channel whose stream qualities are on offer. ChannelQualityObserver watches it, and
     * openQualityDialog needs value.streams.live to be non-null.
     */
    @JvmField
    var liveItems: MutableLiveData<LiveItem?> = MutableLiveData(null)
    /**
     * Last row selected in each list, kept by the item-selected listeners: W is the channel list,
     * C the genre list, Z the language list, D the days list and X the programme list. onKeyDown
     * compares them with 0 and count - 1 to wrap focus around.
     */
    var savedPositionW = -1
    private var savedPositionC = -1
    private var savedPositionD = -1
    private var savedPositionZ = -1
    private var gaveFocusToSeachVew = false
    private var elapsedMillis2: Long = 0
    private var gaveFocusToChannel = false
    @JvmField
    var isFirstLoad = true
    @JvmField
    var hasListW = false
    @JvmField
    var hasListC = false
    private var hasListD = false
    private var isLocked = false
    private val vChannels = arrayListOf<Programme>()
    /**
     * Filled in place from the favourites table in onViewCreated. The favourites genre hands this
     * same instance to TvChannelAdapter, and markFavoriteChannels compares every item against it.
     */
    @JvmField
    var favChannels = arrayListOf<LiveItem>()
    private var type = -1
    /**
     * Length of the day bar in minutes, 24 * 60 = 1440. progress is clamped to it, and selectDay
     * treats progress at or beyond it as the live edge.
     */
    @JvmField
    var dayMinutes = 24 * 60
    private var savedPositionX = -1
    private var lastGenreName: String = ""
    /**
     * Passed as the URL to playUrl for live playback: after a player error, and when selectDay
     * reaches the live edge or has no catch-up format.
     */
    @JvmField
    var languageName: String = ""
    /**
     * Cleared when the play/pause key pauses playback in onKeyDown, and set again when it resumes.
     */
    @JvmField
    var isActive = true

    private val languageItemClickListener: AdapterView.OnItemClickListener = LanguageItemClickListener(this)
    /**
     * Each of the four position listeners only records the selected row in its savedPosition
     * field. onNothingSelected keeps the last value, so the wrap-around in onKeyDown still sees
     * the row that focus left from.
     */
    private val positionWSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            savedPositionW = position
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    private val headerFocusListener: View.OnFocusChangeListener = FocusHeaderListener(this)
    private val positionCSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            savedPositionC = position
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    private val genreFocusListener: View.OnFocusChangeListener = TvGenreFocusListener(this)
    private val positionZSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            savedPositionZ = position
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    private val layoutFocusListener: View.OnFocusChangeListener = TvLayoutFocusListener(this)
    private val genreItemClickListener: AdapterView.OnItemClickListener = GenreItemClickListener(this)
    private val channelItemClickListener: AdapterView.OnItemClickListener = TvChannelItemClickListener(this)
    private val headerFocusListener2: View.OnFocusChangeListener = TvHeaderFocusListener2(this)
    private val positionDSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            savedPositionD = position
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    private val channelItemClickListener2: AdapterView.OnItemClickListener = TvChannelItemClickListener2(this)


    // State shared with the listeners in app.tv.listeners (they read and write these as fields).
    @JvmField
    var hasListY = false
    /**
     * Set back to false when the rewind or fast-forward key is released in onKeyUp.
     */
    @JvmField
    var controlsLocked = false
    /**
     * Index of the channel that zapping moves. selectChannel wraps it into 0 until
     * tvChannelAdapter.count, and openChannels scrolls the list to it.
     */
    @JvmField
    var focusPosition = 0
    /**
     * Position on the day bar in minutes, from 0 to dayMinutes. seekBack and seekForward clamp it,
     * and timeUpdater pushes it to the seek bar every second.
     */
    @JvmField
    var progress = 0
    /**
     * Format string for the catch-up URL, which selectDay fills with epoch seconds. While it is
     * empty, selectDay plays the live stream instead.
     */
    @JvmField
    var lastGenreNameCache: String = ""
    @JvmField
    var timeShiftMinutes = 0
    /**
     * The four focus flags tell onKeyDown which list the D-pad keys act on; hasListW plays the
     * same part for the days list.
     */
    @JvmField
    var isLangListFocused = false
    @JvmField
    var isGenreListFocused = false
    @JvmField
    var isChannelListFocused = false
    @JvmField
    var isHeaderFocused = false
    /**
     * EPG entries searched by findProgramme. Each one needs non-null start and stop strings in the
     * DATE_TIME_ZONE_FORMAT pattern.
     */
    @JvmField
    val programmes = ArrayList<Programme>()
    /**
     * Set once resumeFromPause has restarted playback.
     */
    @JvmField
    var playbackResumed = false
    /**
     * The first rewind or fast-forward press steps one minute; once this is true, each press steps
     * five.
     */
    var isSeeking = false
    /**
     * Guards the per-second loop in timeUpdater. startTimeUpdates starts a loop only when it is
     * false, and onDestroyView clears it so the loop exits.
     */
    var isClockRunning = false
    var epgPosition = 0
    var programPosition = 0
    var channelPosition = 0
    var categoryPosition = 0
    var isProgramListActive = false
    var isTimeListActive = false
    var isEpgListActive = false
    var isChannelListActive = false
    var isCategoryListActive = false
    var searchQuery = ""
    /**
     * Kept so searchChannels can remove the previous watcher before adding a new one. Without
     * that, every reopening of the search would add another filter callback per keystroke.
     */
    private var searchWatcher: DebouncingTextWatcher? = null

    /**
     * Holds the zero-padded start and stop times built by createTimeRange.
     */
    data class StringPair(@JvmField val first: String, @JvmField val second: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Registered with this fragment as LifecycleOwner. The dispatcher therefore calls the
         * callback only while the fragment is at least started, and drops it when the fragment is
         * destroyed.
         */
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            TvBackPressCallback(this)
        )
    }

    /**
     * Wires the screen in a fixed order: days list, favourites load, list listeners and the
     * content stream, then the timers, touch listeners, player and EPG lists. lifecycleScope runs
     * on Dispatchers.Main.immediate. The coroutine below therefore executes at once up to the Room
     * call, which suspends, and the rest of this method finishes before the list listeners are
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stores false under FIRST_LOGIN_KEY as a JSON string, because every preference here is
        // read back through PrefsUtils.json.
        val preferences = PrefsUtils.getPrefs(requireContext())
        preferences.edit().putString(FIRST_LOGIN_KEY,
            PrefsUtils.json.encodeToString(false)).apply()
        binding!!.infoBarChannel.infoIconName.isSelected = true
        // Built first so that epgDayAdapter exists when openEpg or the D-pad code attaches it to
        // the days list.
        initTvDaysList()

        lifecycleScope.launch {
            try {
                val channels = favChannels
                val dao = viewModel.tvRepository.favoriteDao
                // Acquired with an argument count of 0, so nothing is bound to the query.
                val query = RoomSQLiteQuery.acquire(StringPool.selectLiveItems(), 0)
                val signal = CancellationSignal()
                // favChannels is cleared and refilled in place, so an adapter already holding this
                // list sees the new rows. If the query throws after the clear, the list stays
                // empty and the error is only logged.
                channels.clear()
                // FavoritesCallable runs outside a transaction (false) on the favourite DAO's
                // database.
                channels.addAll(CoroutinesRoom.execute(dao.__db, false, signal, FavoritesCallable(dao, query)))
            } catch (e: Exception) {
                Timber.e(e)
            }

            // Each list gets a click listener, a selection recorder for its savedPosition field
            // and a focus listener. These are attached only after the favourites query has
            // finished.
            binding!!.tvGenreList.apply {
                onItemClickListener = genreItemClickListener
                onItemSelectedListener = positionCSelectedListener
                setOnFocusChangeListener(genreFocusListener)
            }

            binding!!.tvLangList.apply {
                onItemClickListener = languageItemClickListener
                onItemSelectedListener = positionZSelectedListener
                onFocusChangeListener = layoutFocusListener
            }
            binding!!.tvChannelList.apply {
                onItemClickListener = channelItemClickListener
                onItemSelectedListener = positionWSelectedListener
                onFocusChangeListener = headerFocusListener
            }

            // Each emission of downloadContent rebuilds every list through showContent. Collecting
            // in the view lifecycle scope stops the collection when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.downloadContent().collect { showContent() }
            }
            // The isInitialized check keeps a filter that arrives before the first showContent
            // from touching the lateinit adapter. If a row is selected (position >= 0), it is
            // cleared to -1 and the list selection moves back to focusPosition.
            viewModel.selectedFilter.observe(viewLifecycleOwner) { filter ->
                if (filter != null && this@TvFragment::tvChannelAdapter.isInitialized && tvChannelAdapter.position >= 0) {
                    tvChannelAdapter.position = -1
                    ViewUtils.selectItem(binding!!.tvChannelList, tvChannelAdapter, focusPosition)
                }
            }
        }

        // Each timer is started and cancelled at once only to give the lateinit field a value, so
        // later cancel() calls work; none of the three is left running.
        countdownTimer = TvChannelTypeTimer().start()
        hideTimer = TvDigitInputTimer().start()
        channelPlayTimer = PollTimer().start()
        countdownTimer.cancel()
        hideTimer.cancel()
        channelPlayTimer.cancel()

        // Hides the info bar one second after the view is created. Because it runs in the view
        // scope, this step is dropped if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1_000L)
            hideInfoBar()
        }

        // The header starts hidden; onDigitPressed only accepts digits while it stays hidden.
        ViewUtils.hide(binding!!.tvFragmentHeader.root)

        // Each touch listener receives the fragment and acts through its public methods and
        // @JvmField state.
        binding!!.liveExoPlayer.setOnTouchListener(ActionTouchListener(this))

        binding!!.rootLayout.setOnTouchListener(TvLayoutTouchListener(this))

        binding!!.infoBarChannel.infoLayout.apply {
            setOnTouchListener(TvChannelListTouchListener(this@TvFragment))
        }

        binding!!.tvChannelList.apply {
            setOnTouchListener(ChannelListTouchListener(this@TvFragment))
        }

        binding!!.infoBarChannel.epgPrev.setOnTouchListener(TvOverlayTouchListener(this))

        binding!!.infoBarChannel.epgBack.setOnTouchListener(SeekBackTouchListener(this))
        binding!!.infoBarChannel.playPauseButton.setOnTouchListener(TvPlayButtonTouchListener(this))

        binding!!.infoBarChannel.epgForward.setOnTouchListener(SeekForwardTouchListener(this))
        binding!!.infoBarChannel.epgNext.setOnTouchListener(NextProgrammeTouchListener(this))
        binding!!.tvFragmentHeader.titleButton.setOnTouchListener(TvHeaderTouchListener(this))
        binding!!.tvFragmentHeader.launchButton.setOnTouchListener(LaunchTouchListener(this))
        binding!!.tvFragmentHeader.actionButton.setOnTouchListener(EpgTouchListener(this))
        binding!!.tvFragmentHeader.toggleButton.setOnTouchListener(QualityDialogTouchListener(this))

        binding!!.infoBarChannel.btnQualityFirst.setOnTouchListener(QualityFirstTouchListener(this))
        binding!!.infoBarChannel.btnQualitySecond.setOnTouchListener(QualitySecondTouchListener(this))
        binding!!.infoBarChannel.btnQualityThird.setOnTouchListener(QualityThirdTouchListener(this))

        binding!!.infoBarChannel.btnQualityFourth.setOnTouchListener(QualityFourthTouchListener(this))

        // ChannelQualityObserver runs for each new value of liveItems while the view exists.
        liveItems.observe(viewLifecycleOwner, ChannelQualityObserver(this))

        // One player per view. onDestroyView releases it, so a recreated view builds a new one
        // here.
        player = ExoPlayer.Builder(
            requireContext()
        ).build().apply {
            binding!!.liveExoPlayer.setPlayer(this)
        }

        val playerListener = object : Player.Listener {
            // When the player falls behind the live window or gets an HTTP error status, it
            // restarts the live URL in languageName, and startStream builds a fresh R-Auth header
            // for it. Any other cause is only logged. playUrl returns at once when languageName is
            // empty.
            override fun onPlayerError(error: PlaybackException) {
                when (error.cause) {
                    is BehindLiveWindowException, is InvalidResponseCodeException -> {
                        playUrl(player, languageName)
                    }
                }

                Timber.e(error)
            }
        }

        player.apply {
            addListener(playerListener)
        }

        binding!!.tvChannelProgramList.apply {
            onFocusChangeListener = TvHeaderFocusListener(this@TvFragment)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // This keeps the last selected programme row. onNothingSelected leaves the saved
                    // value unchanged.
                    savedPositionX = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            onItemClickListener = EpgItemClickListener(this@TvFragment)
        }
        // The days list records its row in savedPositionD and passes clicks to
        // TvChannelItemClickListener2.
        binding!!.tvChannelDaysList.onFocusChangeListener = headerFocusListener2
        binding!!.tvChannelDaysList.onItemSelectedListener = positionDSelectedListener
        binding!!.tvChannelDaysList.onItemClickListener = channelItemClickListener2
    }

    /**
     * The content index and list are both loaded: builds the country and language list, restores
     * the saved country (which builds the genres and the channels) and plays the saved channel.
     */
    fun showContent() {
        // Returns quietly while the content index is not loaded; the next emission collected in
        // onViewCreated calls this method again.
        val contentIndex = viewModel.contentIndexData.value?.data ?: return
        tvLanguageAdapter = TvLanguageAdapter(requireContext(), viewModel.buildCountryAndLanguages(contentIndex))
        binding!!.tvLangList.adapter = tvLanguageAdapter
        // Expects LAST_LANGUAGE_POSITION_KEY, LAST_LANGUAGE_NAME_KEY and LAST_GENRE_NAME_KEY to
        // already hold JSON values. The empty fallback string is not valid JSON, so decoding it
        // throws.
        val languagePosition = PrefsUtils.json.decodeFromString<Int>(
            PrefsUtils.getPrefs(requireContext()).getString(LAST_LANGUAGE_POSITION_KEY, "")!!
        )
        // The saved position both marks the adapter row and picks the country or language passed
        // to populateGroups.
        tvLanguageAdapter.position = languagePosition
        binding!!.setLanguageName(PrefsUtils.json.decodeFromString<String>(
            PrefsUtils.getPrefs(requireContext()).getString(LAST_LANGUAGE_NAME_KEY, "")!!))
        binding!!.setGenre(PrefsUtils.json.decodeFromString<ContentIndex.Index.Genre>(
            PrefsUtils.getPrefs(requireContext()).getString(LAST_GENRE_NAME_KEY, "")!!))
        populateGroups(tvLanguageAdapter.getItem(languagePosition) as ContentIndex.CountryAndLanguage)
    }

    /**
     * Builds the genre list for one country or language. Ids go into a LinkedHashSet in first-seen
     * order, starting with -21 (All) and -20 (Favourites), so the repeats from many channels
     * collapse. Example: channels with genre ids 5, 3, 5, 7 give {-21, -20, 5, 3, 7} and matched
     * genres [5, 3, 7]. After the two inserts this becomes [All, Favourites, 5, 3, 7], and [All,
     * Favourites, 5, 7] once id 3 is removed.
     */
    fun populateGroups(countryAndLanguage: ContentIndex.CountryAndLanguage) {
        // Requires contentListData to be loaded and every filtered channel to carry a genreId; a
        // null in either place throws.
        val filteredChannels = viewModel.filterLiveItems(countryAndLanguage.itemType, countryAndLanguage.id, viewModel.contentListData.value?.data!!)
        val genreIds = LinkedHashSet<String>()
        val allGenreId = MINUS_TWENTY_ONE
        genreIds.add(allGenreId)
        val favouritesGenreId = MINUS_TWENTY
        genreIds.add(favouritesGenreId)
        filteredChannels.forEach { channel ->
            genreIds.add(channel.genreId!!)
        }
        val res = viewModel.contentIndexData.value?.data!!
        val genres = ArrayList<ContentIndex.Index.Genre>()
        for (genreId in genreIds) {
            // When the index has no genres, every id is skipped and only the two rows inserted
            // below remain. Matched genres keep the order of genreIds.
            val genreList = res.index?.genres ?: continue
            for (genre in genreList) {
                if (genre != null && genre.id == genreId) {
                    genres.add(genre)
                }
            }
        }

        val tempList = ArrayList<ContentIndex.Index.Genre>()
        tempList.addAll(genres)

        // The All and Favourites rows are created here with the synthetic ids and localized
        // titles, ahead of every genre from the index.
        tempList.add(0, ContentIndex.Index.Genre(allGenreId, "", getString(R.string.ALL)))
        tempList.add(1, ContentIndex.Index.Genre(favouritesGenreId, "", getString(R.string.favourites)))

        // Only the first row with id THREE is removed. The break ends the loop right after
        // removeAt, before the indices shift under it.
        for (i in 0 until tempList.size) {
            if (tempList[i].id == THREE) {
                tempList.removeAt(i)
                break
            }
        }

        tvGenreAdapter = TvGenreAdapter(
            requireContext(),
            tempList.toList()
        )
        binding!!.tvGenreList.adapter = tvGenreAdapter
        // The saved genre position indexes tempList after the removal above, so it must be below
        // tempList.size. The same row is marked in the adapter and used to filter channels, with
        // an empty countryCode.
        val selectedPosition = PrefsUtils.getPrefs(requireContext()).getString(LAST_GENRE_POSITION_KEY, "")
        tvGenreAdapter.position = PrefsUtils.json.decodeFromString<Int>(selectedPosition!!)
        filterChannelsByGenre(countryAndLanguage, tempList[PrefsUtils.json.decodeFromString<Int>(selectedPosition)].id!!, "")


        // Waits 200 ms before attaching the channel adapter at the saved channel position. This
        // uses the fragment's lifecycleScope, not the view's, so the view lifecycle does not
        // cancel it.
        lifecycleScope.launch {
            delay(200)
            ViewUtils.attachAdapter(
                binding!!.tvChannelList,
                tvChannelAdapter,
                PrefsUtils.json.decodeFromString<Int>(
                    PrefsUtils.getPrefs(requireContext()).getString(StringPool.lastTvChannelPosition(), "")!!
                )
            )
        }

    }

    /**
     * Replaces tvChannelAdapter for the chosen genre. Id -20 shows favChannels as they are. Any
     * other id filters the country's or language's channels through filterFavChannels with
     * selectedCode and countryCode, marking favourites first. Each call builds a new adapter, so
     * code still holding the old adapter sees stale rows.
     */
    fun filterChannelsByGenre(
        currentGenre: ContentIndex.CountryAndLanguage,
        selectedCode: String,
        countryCode: String
    ) {
        if (selectedCode == MINUS_TWENTY) {
            tvChannelAdapter = TvChannelAdapter(
                requireContext(),
                favChannels
            )
            binding!!.tvChannelList.adapter = tvChannelAdapter
        } else {
            val filteredItems = viewModel.filterLiveItems(
                currentGenre.itemType,
                currentGenre.id,
                viewModel.contentListData.value?.data!!
            )
            val filteredByType = viewModel.filterFavChannels(
                selectedCode,
                countryCode,
                filteredItems
            )
            markFavoriteChannels(filteredByType)
            tvChannelAdapter = TvChannelAdapter(
                requireContext(),
                filteredByType
            )
            binding!!.tvChannelList.adapter = tvChannelAdapter
        }
    }

    /** The channel search: the channels of the saved country and genre whose title holds [query]. */
    fun filterChannels(country: ContentIndex.CountryAndLanguage, genreId: String, query: String) {
        // Forwards unchanged. The query reaches filterChannelsByGenre as its countryCode argument,
        // and for the favourites id -20 it is not used at all.
        filterChannelsByGenre(country, genreId, query)
    }

    /**
     * Delegates to the companion version, which compares the items against this fragment's
     * favChannels.
     */
    fun markFavoriteChannels(array: List<LiveItem>) = markFavoriteChannels(this, array)

    /**
     * Plays [url] as HLS with the R-Auth header of the device; the live stream and catch-up both
     * come here.
     */
    fun playUrl(player: ExoPlayer, url: String?) {
        // A null or empty URL returns before the player is touched, so the current stream keeps
        // playing and streamUrl keeps its old value.
        if (url.isNullOrEmpty()) return
        // Only URLs that pass through here are recorded. Catch-up streams started directly by
        // selectDay leave streamUrl unchanged.
        streamUrl = url
        startStream(player, url)
    }

    /**
     * Builds a new HLS source on every call: a fresh R-Auth header, the User-Agent, 10 s connect
     * and read timeouts, and redirects that may switch between http and https. It then sets the
     * source on the player and prepares it.
     */
    fun startStream(player: ExoPlayer, url: String) {
        val headers = LinkedHashMap<String, String>()
        // The timestamp is in epoch seconds (milliseconds / 1000) and must be set before
        // buildHeader reads rTime.
        requireAuthInterceptor().rTime.ts = System.currentTimeMillis() / 1000L
        val header = deviceRepository.buildHeader(requireAuthInterceptor().rTime)
        val authHeaderName = R_AUTH_INTERCEPTOR_KEY
        headers[authHeaderName] = header

        val userAgent = APP_NAME_PREFIX + streamConfig.versionName
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            .setConnectTimeoutMs(10000).setReadTimeoutMs(10000).setAllowCrossProtocolRedirects(true)
        // Set as default request properties of the factory, so every playlist and segment request
        // of this source carries the same R-Auth value until the next startStream.
        httpDataSourceFactory.setDefaultRequestProperties(headers)

        val factory = HlsMediaSource.Factory(httpDataSourceFactory)
        // Every load error waits 5 s before a retry. With a minimum retry count of Int.MAX_VALUE,
        // load errors keep being retried instead of being reported to the player as fatal.
        val loadErrorPolicy = object : DefaultLoadErrorHandlingPolicy() {
            override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
                return 5000L
            }

            override fun getMinimumLoadableRetryCount(dataType: Int): Int {
                return Int.MAX_VALUE
            }
        }
        factory.setLoadErrorHandlingPolicy(loadErrorPolicy)
        val source = factory.createMediaSource(MediaItem.fromUri(url))
        // Set before prepare so playback starts on its own once enough has been buffered.
        player.playWhenReady = true
        // The previous logger is detached before a new one is attached, so the player carries one
        // EventLogger at a time.
        eventLogger?.let { player.removeAnalyticsListener(it) }
        eventLogger = EventLogger(EVENT_LOGGER).also { player.addAnalyticsListener(it) }
        player.setMediaSource(source)
        player.prepare()
    }

    fun requireAuthInterceptor(): AuthHeaderInterceptor = rAuthInterceptor

    /** Highlights the playing quality and keeps the info bar up. */
    fun resetPlayer() {
        showControls()
    }

    /**
     * The quality index picks the URL: keys 1 to 4 and the colour keys pass 0 to 3. For example,
     * key 2 plays channelList[1].url and highlights the button whose text equals channelQuality.
     */
    fun playChannel(channelQuality: String, position: Int) {
        highlightQualityButton(channelQuality)

        playUrl(
            player,
            channelList[position].url,
        )

        resetPlayer()
    }

    /**
     * The button whose label equals quality, ignoring case, gets the focus drawable and the other
     * three get the default. With no match, all four show the default.
     */
    fun highlightQualityButton(quality: String) {
        binding!!.infoBarChannel.run {
            listOf(btnQualityFirst, btnQualitySecond, btnQualityThird, btnQualityFourth).forEach {
                it.background = ContextCompat.getDrawable(requireContext(),
                    if (quality.compareTo(it.text.toString(), ignoreCase = true) == 0)
                        R.drawable.tv_language_button_focus else R.drawable.tv_language_button_default
                )
            }
        }
    }

    /**
     * Digits count only while the header is hidden. Input grows to four digits, and a fifth digit
     * starts over with that digit: "1234" then 5 gives "12345", which is longer than 4, so it
     * becomes "5". Each digit restarts the ChannelScrollTimer, so the number box stays up while
     * typing continues.
     */
    fun onDigitPressed(number: Int) {
        if (binding!!.tvFragmentHeader.root.visibility != View.VISIBLE) {
            if (channelInput.length < 5) {
                channelInput += number
                if (channelInput.length > 4) {
                    channelInput = ""
                    channelInput += number
                }
                binding!!.setHeaderTitle(channelInput)
                countdownTimer.cancel()
                ViewUtils.show(binding!!.channelTypeInto)
                countdownTimer = ChannelScrollTimer(this).start()
            }
        }
    }

    /**
     * Empties the search field, hides the soft keyboard for the field's window, and drops its
     * focus.
     */
    fun clearSearch() {
        binding!!.searchTvText.setText("")
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding!!.searchTvText.windowToken, 0)
        binding!!.searchTvText.clearFocus()

    }

    /**
     * Stops playback without releasing the player, so a later startStream can set a new source and
     * prepare again.
     */
    fun refreshChannels() {
        player.setPlayWhenReady(false)
        player.stop()


    }

    /**
     * Handles OK/Enter by the first visible layer. A visible search field swallows the key. The
     * channel-number box jumps to the typed channel. A visible channel list re-lays the overlays.
     * A visible info bar opens the channel list. Otherwise the info bar is shown with a new
     * InfoBarHideTimer.
     */
    fun updateOverlay() {
        binding!!.searchTvText.let {
            if (it.isVisible) return
        }
        binding!!.channelTypeInto.let {
            if (it.isVisible) {
                countdownTimer.cancel()
                ViewUtils.hide(it)
                if (channelInput.isNotEmpty()) {
                    // The typed number is 1-based and clamped. With 50 channels, "60" exceeds 49
                    // and becomes "50", which selects index 49; "12" selects index 11.
                    if (channelInput.toInt() > tvChannelAdapter.count - 1) {
                        channelInput = tvChannelAdapter.count.toString()
                    }
                    // The row is selected in the adapter and in the list, then scrolled to.
                    // channelInput is cleared only after its value has been used here.
                    ViewUtils.selectItem(binding!!.tvChannelList, tvChannelAdapter,channelInput.toInt() - 1)
                    binding!!.tvChannelList.setSelection(channelInput.toInt() - 1)
                    binding!!.tvChannelList.smoothScrollToPosition(channelInput.toInt() - 1)
                    channelInput=""
                    showControls()
                }
                return
            }
        }
        binding!!.tvChannelList.let {
            if (it.isVisible) {
                updateOverlayVisibility()
                return
            }
        }
        binding!!.infoBarChannel.infoLayout.let {
            if (it.isVisible) {
                openChannels()
                return
            }
        }
        if (!binding!!.infoBarChannel.infoLayout.isVisible) {
            ViewUtils.show(binding!!.infoBarChannel.infoLayout)
            hideTimer.cancel()
            hideTimer = InfoBarHideTimer(this).start()
        }
    }

    /**
     * Hides the info bar and cancels whichever hide timer is pending.
     */
    fun hideInfoBar() {
        ViewUtils.hide(binding!!.infoBarChannel.infoLayout)
        hideTimer.cancel()
    }

    /**
     * Shows the info bar and replaces hideTimer with a 5 s timer that hides it again; the ticks
     * every 100 ms do nothing. When the bar was already visible, the running timer is cancelled
     * first, so each call restarts the full 5 s.
     */
    fun showControls() {
        val u = binding!!.infoBarChannel.infoLayout
        val visible = u.visibility == View.VISIBLE
        val timer = if (visible) {
            hideTimer.cancel()
            binding!!.infoBarChannel.infoLayout.show()

            object : CountDownTimer(5000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // onFinish may fire after the view is gone. The try here, and the null-safe
                    // chain in the other timer, keep a missing binding from crashing the app.
                    try {
                        binding!!.infoBarChannel.infoLayout.hide()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            binding!!.infoBarChannel.infoLayout.show()
            object : CountDownTimer(5000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    binding?.infoBarChannel?.infoLayout?.hide()
                }
            }
        }
        hideTimer = timer.start()
    }

    /**
     * Stops playback and the hide timer whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        refreshChannels()
        hideTimer.cancel()
    }

    /**
     * Clearing isClockRunning ends the timeUpdater loop. The player is stopped before it is
     * released and must not be used afterwards; the next view builds a new one.
     */
    override fun onDestroyView() {
        isClockRunning = false
        refreshChannels()
        hideTimer.cancel()
        player.release()
        super.onDestroyView()
    }

    /**
     * Moves focusPosition by position and wraps at both ends. With 10 channels, 9 + 1 = 10 becomes
     * 0, and 0 - 1 = -1 becomes 9. The info bar shows the item and its 1-based number at once,
     * while the actual switch waits 150 ms.
     */
    fun selectChannel(position: Int) {
        focusPosition += position
        when {
            focusPosition >= tvChannelAdapter.count -> focusPosition = 0
            focusPosition < 0 -> focusPosition = tvChannelAdapter.count - 1
        }
        try {
            binding!!.setItem(tvChannelAdapter.getItem(focusPosition) as LiveItem)
            binding!!.setPosition(focusPosition + 1)
        }catch (e: Exception){
            Timber.e(e)
        }
        showControls()
        channelPlayTimer.cancel()
        // Each call cancels the pending timer, so quick repeated presses click only the last
        // position. The click goes through the list's OnItemClickListener, with a view freshly
        // made by the adapter.
        channelPlayTimer = object : CountDownTimer(150,50) {
            override fun onTick(p0: Long) {

            }

            override fun onFinish() {
                binding!!.tvChannelList.setSelection(focusPosition)
                binding!!.tvChannelList.performItemClick(binding!!.tvChannelList.adapter.getView(focusPosition, null,null), focusPosition,focusPosition.toLong())
            }

        }.start()
    }

    fun nextChannel() = selectChannel(1)

    fun previousChannel() = selectChannel(-1)

    /**
     * Acts only with the header up and no search showing. Any visible side list is hidden and the
     * overlays are re-laid before navigating. The live stream list of liveItems goes to the dialog
     * as an array under QUALITY_ARG_KEY, so liveItems and its streams must be non-null.
     */
    fun openQualityDialog(){
        if (binding!!.tvFragmentHeader.root.isVisible && !binding!!.searchTvText.isVisible) {
            if (binding!!.tvGenreList.isVisible) {
                ViewUtils.hide(binding!!.tvGenreList)
                updateOverlayVisibility()
            }
            if (binding!!.tvLangList.isVisible) {
                ViewUtils.hide(binding!!.tvLangList)
                ViewUtils.hide(binding!!.tvGenreList)
                updateOverlayVisibility()
            }
            if (binding!!.tvChannelList.isVisible) {
                ViewUtils.hide(binding!!.tvLangList)
                ViewUtils.hide(binding!!.tvGenreList)
                updateOverlayVisibility()
            }
            ViewUtils.navigate(this, R.id.action_tvFragment_to_qualityDialog,
                    bundleOf(QUALITY_ARG_KEY to liveItems.value!!.streams!!.live!!.toTypedArray()))
        }

    }

    /**
     * Shows the channel list with its labels and header, and hides the info bar. The focus request
     * is launched on Dispatchers.Main, which posts it, so it runs after updateOverlayVisibility
     * below has re-laid the list.
     */
    fun openChannels(){
        ViewUtils.show(binding!!.tvChannelList)
        ViewUtils.show(binding!!.tvVerticalText)
        ViewUtils.show(binding!!.tvVerticalTextLang)
        ViewUtils.show(binding!!.tvFragmentHeader.root)
        hideInfoBar()
        lifecycleScope.launch(Dispatchers.Main) {
            binding!!.tvChannelList.apply {
                requestFocus()
                setSelection(focusPosition)
                smoothScrollToPosition(focusPosition)
            }
        }
        updateOverlayVisibility()

    }

    fun showChannelList() = openChannels()

    /** The language list came into view: its saved row is focused. */
    fun onLangListShown() {
        refreshLanguageAdapterPosition()
    }

    /** Closes every list and panel over the player. */
    fun hideOverlays() {
        ViewUtils.hide(binding!!.tvLangList)
        ViewUtils.hide(binding!!.tvGenreList)
        ViewUtils.hide(binding!!.tvVerticalText)
        ViewUtils.hide(binding!!.tvVerticalTextLang)
    }

    /** Puts the genre, country and channel lists back to the saved rows. */
    fun applySavedSelection() {
        refreshGenreAdapterPosition()
        refreshLanguageAdapterPosition()
    }

    /**
     * Does nothing unless the header is visible and the search field is hidden.
     */
    fun openEpg() {
        // Toggles the EPG panel. When it is open, this closes it and returns focus to the channel
        // list at savedPositionW. When it is closed, this opens it, attaches epgDayAdapter and
        // selects day row 1, which initTvDaysList fills with today (row 0 is yesterday).
        if (binding!!.tvFragmentHeader.root.visibility != View.VISIBLE) {
            return
        }
        if (binding!!.searchTvText.visibility == View.VISIBLE) {
            return
        }
        val isContentVisible = binding!!.tvChannelEpgLayout.visibility == View.VISIBLE
        if (isContentVisible) {
            binding!!.tvLangList.gone()
            binding!!.tvGenreList.gone()
            binding!!.tvChannelList.visible()
            binding!!.tvChannelEpgLayout.gone()
            hideOverlays()
            lifecycleScope.launch(Dispatchers.Main) {
                binding!!.tvChannelList.requestFocus()
                binding!!.tvChannelList.setSelection(savedPositionW)
                binding!!.tvChannelList.smoothScrollToPosition(savedPositionW)
            }
        } else {
            binding!!.tvLangList.gone()
            binding!!.tvGenreList.gone()
            binding!!.tvChannelList.visible()
            hideOverlays()
            binding!!.tvChannelEpgLayout.visible()
            lifecycleScope.launch(Dispatchers.Main) {
                ViewUtils.attachAdapter(binding!!.tvChannelDaysList, epgDayAdapter, 1)
                binding!!.tvChannelDaysList.requestFocus()
                binding!!.tvChannelDaysList.setSelection(1)
            }
        }
    }

    fun openSearch() {
        searchChannels()
    }

    fun searchChannels() {
        val inputManager =
            requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        inputManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 1)
        binding!!.searchTvText.visible()
        lifecycleScope.launch(Dispatchers.Main) {
            binding!!.searchTvText.requestFocus()
        }
        val searchText = binding!!.searchTvText
        searchWatcher?.let { searchText.removeTextChangedListener(it) }
        // On each debounced text change, reads the saved genre and language positions from
        // preferences rather than the adapters' current rows, then refilters the channel list. The
        // callback needs a non-null text.
        searchText.addTextChangedListener(
            DebouncingTextWatcher(lifecycle) { text: String? ->
                searchQuery = text!!
                val genre = tvGenreAdapter.getItem(
                    PrefsUtils.json.decodeFromString<Int>(
                        PrefsUtils.getPrefs(requireContext())
                            .getString(StringPool.lastTvGenrePosition(), "")!!
                    )
                ) as ContentIndex.Index.Genre
                val country = tvLanguageAdapter.getItem(
                    PrefsUtils.json.decodeFromString<Int>(
                        PrefsUtils.getPrefs(requireContext())
                            .getString(StringPool.lastTvLanguagePosition(), "")!!
                    )
                ) as ContentIndex.CountryAndLanguage
                filterChannels(country, genre.id!!, searchQuery)
            }.also { searchWatcher = it }
        )
    }

    /**
     * Sets the channel list's margins by how many lists sit to its left: 1 when it is alone, 2
     * beside the genre list, 3 beside the language and genre lists. The left margin grows (_35sdp,
     * _142sdp, _244sdp) as the right margin shrinks (_315sdp, _209sdp, _108sdp). Any other value
     * keeps zero margins and fills the parent.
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
        binding!!.tvChannelList.layoutParams = params

        binding!!.tvChannelList.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.channel_list_background
        )
        binding!!.tvChannelList.requestLayout()
    }

    /**
     * Sets tvGenreList's margins for the same layouts. 2 places it at the left beside the channel
     * list, and 3 moves it right of the language list. Any other value, including 1, leaves zero
     * margins.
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
        binding!!.tvGenreList.layoutParams = params

        binding!!.tvGenreList.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.channel_list_background
        )
        binding!!.tvGenreList.requestLayout()
    }

    /**
     * Precedence is tvLangList, then tvGenreList, then tvChannelList. When none of them is
     * visible, layouts and labels are left as they were.
     */
    fun updateOverlayVisibility() {
        val isVisible = binding!!.tvLangList.visibility == View.VISIBLE
        when (true) {
            // With the language list showing, both lists take position 3 and neither side label
            // is shown.
            isVisible -> {
                setChannelListLayout(3)
                setEpgLayout(3)
                binding!!.tvVerticalTextLang.hide()
                binding!!.tvVerticalText.hide()
            }
            else -> {
                // Reached only when the language list is not visible. A visible genre list gives
                // layout 2 and shows only the language label; a channel list alone gives layout 1
                // and shows both labels.
                when (true) {
                    (binding!!.tvGenreList.visibility == View.VISIBLE && binding!!.tvLangList.visibility != View.VISIBLE) -> {
                        setChannelListLayout(2)
                        setEpgLayout(2)
                        binding!!.tvVerticalTextLang.show()
                        binding!!.tvVerticalText.hide()
                    }
                    (binding!!.tvChannelList.visibility == View.VISIBLE && binding!!.tvLangList.visibility != View.VISIBLE) -> {
                        if (binding!!.tvGenreList.visibility != View.VISIBLE) {
                            setChannelListLayout(1)
                            binding!!.tvVerticalTextLang.show()
                            binding!!.tvVerticalText.show()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Both inputs are parsed with the XMLTV pattern.
     */
    fun createTimeRange(start: String, stop: String): StringPair {
        // Parses each string as a LocalDateTime, so the offset after the space is read but
        // dropped, and the times stay in the string's own offset rather than the device zone.
        // Hours and minutes below 10 get a leading zero: 9:05 to 10:30 gives "09:05" and "10:30".
        // A string that does not match the pattern throws DateTimeParseException.
        val formatter = DateTimeFormatter.ofPattern(DATE_TIME_ZONE_FORMAT)
        val startDateTime = LocalDateTime.parse(start, formatter)
        val stopDateTime = LocalDateTime.parse(stop, formatter)
        val startHour =
            startDateTime.hour.toString()
        val stopHour =
            stopDateTime.hour.toString()
        val startMinutes =
            startDateTime.minute.toString()
        val stopMinutes =
            stopDateTime.minute.toString()

        var START = startHour
        var START2 = ZERO + startDateTime.hour
        if (startDateTime.hour < 10) START = START2
        var END = startMinutes
        var END2 = ZERO + startDateTime.minute
        if (startDateTime.minute < 10) END = END2

        var STOP = stopHour
        var STOP2 = ZERO + stopDateTime.hour
        if (stopDateTime.hour < 10) STOP = STOP2
        var END3 = stopMinutes
        var END4 = ZERO + stopDateTime.minute
        if (stopDateTime.minute < 10) END3 = END4

        val startTime = START + ':' + END
        val stopTime = STOP + ':' + END3

        return StringPair(startTime, stopTime)
    }

    /** Seven days starting yesterday, today labelled as such, in the EPG day list. */
    @SuppressLint("SimpleDateFormat")
    fun initTvDaysList() {
        val context = requireContext()
        val vm = viewModel
        val daysList = ArrayList<DateKey>()
        val calendar = Calendar.getInstance()
        val day =
            calendar.get(Calendar.DATE)

        calendar.add(Calendar.DATE, -1)
        val simpleDateFormat = SimpleDateFormat(MONTH_FORMAT)
        var i = 0

        // The do-while runs with i from 1 to 7, giving seven entries. The calendar starts one day
        // back and advances after each read, so the rows are yesterday, today and the next five
        // days.
        do {
            i++
            val instant = Instant.ofEpochMilli(calendar.timeInMillis)
            val zoneId = ZoneId.systemDefault()
            // Each row's key is its local date in the system zone, taken before the calendar moves
            // on.
            val startOfDay = ZonedDateTime.ofInstant(instant, zoneId).toLocalDate()

            val dayNumber =
                calendar.get(Calendar.DATE)
            val dayMonth =
                simpleDateFormat.format(calendar.time)
            calendar.add(Calendar.DATE, 1)

            // Rows other than today read "<day> <month name>", with the month name formatted by
            // MONTH_FORMAT.
            var dateText = "$dayNumber $dayMonth"

            // Compared by day of month only. Seven consecutive days never repeat a day number, so
            // only today's row gets the label.
            if (dayNumber == day) {
                dateText = vm.context.getString(R.string.today)
            }
            daysList.add(
                DateKey(
                    dateText,
                    startOfDay
                )
            )
        } while (i <= 6)


        epgDayAdapter = EpgDayAdapter(
            context,
            daysList
        )
        binding!!.tvChannelDaysList.adapter = epgDayAdapter
    }

    /** The wall-clock time of the playing position, in epoch milliseconds. */
    fun getCurrentTimeMillis(): Long = currentEpochSeconds * 1000L

    /**
     * Joins today's date with the hour, minute and second of currentTime in the system zone.
     * Example: at 00:10, a position of 23:50 would lie in the future, so it becomes 23:50 on the
     * day before.
     */
    val currentEpochSeconds: Long
        get() {
            val year: Int = Calendar.getInstance().get(Calendar.YEAR)
            val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
            val dayOfMonth: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val hour = currentTime.hour
            val minute = currentTime.minute
            val second = currentTime.second
            val date = LocalDate.of(year, month, dayOfMonth)
            val localDateTime = LocalDateTime.of(date, LocalTime.of(hour, minute, second))
            val epochSecond = ZonedDateTime.of(localDateTime, ZoneId.systemDefault()).toEpochSecond()
            // A position later than now is yesterday's (a seek back past midnight).
            return if (epochSecond <= System.currentTimeMillis() / 1000L) epochSecond
            else ZonedDateTime.of(localDateTime.minusDays(1), ZoneId.systemDefault()).toEpochSecond()
        }

    /**
     * Moves back by dis minutes. progress stops at 0, but currentTime still moves the full dis
     * with its seconds set to 12, and then selectDay restarts the stream. Example: progress 3 and
     * dis 5 give progress 0 and a clock 5 minutes earlier.
     */
    fun seekBack(dis: Int) {
        var dv = progress - dis
        if (dv < 0) {
            dv = 0
        }
        binding!!.infoBarChannel.seekBar.progress = dv
        currentTime = currentTime.minusMinutes(dis.toLong()).withSecond(12)
        progress = dv
        selectDay(dv)
    }

    fun seekBackward(dis: Int) = seekBack(dis)

    /**
     * progress stops at dayMinutes, where selectDay switches to live: progress 1438 plus 5 gives
     * 1440. currentTime moves the full dis, with its seconds set to 12.
     */
    fun seekForward(dis: Int) {
        progress = if (progress + dis > dayMinutes) {
            dayMinutes
        } else {
            progress + dis
        }
        currentTime = currentTime.plusMinutes(dis.toLong()).withSecond(12)
        binding!!.infoBarChannel.seekBar.progress = progress
        selectDay(progress)
    }

    /**
     * Plays the channel at [progress] minutes of the day bar: the end of the bar is the live
     * stream, anything before it the catch-up stream from the matching time (the channel's DVR
     * template with the epoch seconds of currentTime).
     */
    fun selectDay(progress: Int) {
        if (progress >= dayMinutes || lastGenreNameCache.isEmpty()) {
            playUrl(player, languageName)
            return
        }
        // The seek bar gets the new wall-clock position before the stream restarts.
        binding!!.infoBarChannel.seekBar.setCurrentTime(getCurrentTimeMillis())
        archiveUrlFormat = lastGenreNameCache
        // archiveUrlFormat must hold one format specifier that accepts a Long. The stream starts
        // through startStream directly, so streamUrl still holds the live URL.
        startStream(player, String.format(archiveUrlFormat, selectedProgramStart()))
    }

    /** Epoch seconds of the catch-up position. */
    fun selectedProgramStart(): Long = currentEpochSeconds

    /**
     * archiveUrlFormat mirrors the last catch-up format used; streamUrl holds the last URL passed
     * to playUrl.
     */
    var archiveUrlFormat = ""
    var streamUrl = ""

    /** Resumes from a pause: the archive plays from where it stopped. */
    fun applyPauseOffset(seconds: Int) {
        // Example: 30 moves the clock from 20:10:12 to 20:09:42.
        currentTime = currentTime.minusSeconds(seconds.toLong())
    }

    /** The play position's clock moves on once a second while playback runs. */
    fun startTimeUpdates() {
        if (isClockRunning) return
        isClockRunning = true
        timeUpdater()
    }

    /**
     * Every second, pushes the clock's epoch millis and the current progress to the seek bar, then
     * advances currentTime by one second and elapsedMillis by 1000; progress itself is not moved
     * here. The loop rechecks isClockRunning after every delay, and it also ends with the view
     * scope.
     */
    fun timeUpdater() {
        viewLifecycleOwner.lifecycleScope.launch {
            while (isClockRunning) {
                delay(1000)
                if (this@TvFragment::currentTime.isInitialized) {
                    val currentTimeMillis = getCurrentTimeMillis()
                    binding!!.infoBarChannel.seekBar.setCurrentTime(currentTimeMillis)
                    binding!!.infoBarChannel.seekBar.setProgress(progress)

                    elapsedMillis += 1000
                    currentTime = currentTime.plusSeconds(1)
                }
            }
        }
    }

    /** Restores the layouts and timers a new channel or a resume needs. */
    fun initViews() {
        // Hides the paused-playback icon if the view still exists.
        binding?.let { ViewUtils.hide(it.ivDvrPlay) }
    }

    /**
     * Acts only while the pause icon shows. The clock is shifted back by
     * viewModel.secondsSince(currentTime) before playWhenReady is set, and startTimeUpdates starts
     * the per-second clock unless it is already running.
     */
    fun resumeFromPause() {
        if (binding!!.ivDvrPlay.visibility == View.VISIBLE) {
            binding!!.infoBarChannel.playPauseButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.player_pause_focus
            )
            showControls()
            playbackResumed = true
            startTimeUpdates()
            applyPauseOffset(viewModel.secondsSince(currentTime))
            player.playWhenReady = true
            binding!!.ivDvrPlay.hide()
        }
    }

    /**
     * The programme of [programmes] on air at the play clock, each time compared as a time of day:
     * [match] gets the clock, the start and the stop.
     */
    private fun findProgramme(dateTimePattern: String, timePattern: String, padPrefix: String,
                              match: (LocalTime, LocalTime, LocalTime) -> Boolean): Programme? {
        // Rebuilds each programme's start and stop, and the clock, as zero-padded HH:mm strings
        // and parses them back as LocalTime. Dates and seconds therefore drop out, and the
        // comparison is by time of day. Returns the first programme that match accepts, or null
        // when the list is empty or nothing matches. A programme that runs past midnight cannot
        // satisfy start < clock < stop, so only match's equality cases can pick it.
        val current = currentTime
        val dateTimeFormatter = DateTimeFormatter.ofPattern(dateTimePattern)
        val timeFormatter = DateTimeFormatter.ofPattern(timePattern)

        val currentProgramme = if (programmes.isEmpty()) null else programmes.find {
            // A null start or stop throws, as does a string that does not fit dateTimePattern.
            val startTime = LocalDateTime.parse(it.start!!, dateTimeFormatter)
            val stopTime = LocalDateTime.parse(it.stop!!, dateTimeFormatter)

            var hour = current.hour.toString()
            var minute = current.minute.toString()

            var hour2 = startTime.hour.toString()
            val hour3 = stopTime.hour.toString()

            var minute2 = startTime.minute.toString()
            val minute3 = stopTime.minute.toString()

            hour2 = if (startTime.hour < 10) padPrefix + startTime.hour else hour2
            minute2 = if (startTime.minute < 10) padPrefix + startTime.minute else minute2

            val hour4 = if (stopTime.hour < 10) padPrefix + stopTime.hour else hour3
            val minute4 = if (stopTime.minute < 10) padPrefix + stopTime.minute else minute3

            // hour.toInt() compares numerically, so 7 becomes "07" and 14 stays "14".
            if (hour.toInt() < 10) {
                hour = padPrefix + hour
            }
            if (minute.toInt() < 10) {
                minute = padPrefix + minute
            }

            val time = "${hour}:${minute}"
            val time2 = "${hour2}:${minute2}"

            val time3 = "${hour4}:${minute4}"


            val zoneOffset2 = LocalTime.parse(
                time,
                timeFormatter
            )
            val zoneOffset3 = LocalTime.parse(
                time2,
                timeFormatter
            )

            val zoneOffset4 = LocalTime.parse(
                time3,
                timeFormatter
            )

            match(zoneOffset2, zoneOffset3, zoneOffset4)
        }
        return currentProgramme
    }

    /** The hour and minute of an XMLTV [dateTime], as a time of day. */
    private fun timeOfDay(dateTime: String?, dateTimePattern: String, timePattern: String, padPrefix: String): LocalTime {
        // Uses the same padding and reparsing as findProgramme: a timestamp at 08:05:30 gives
        // 08:05.
        val startTime = LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern(dateTimePattern))

        val hour2 = startTime.hour.toString()

        val minute2 = startTime.minute.toString()

        val hour4 = if (startTime.hour < 10) padPrefix + startTime.hour else hour2
        val minute4 = if (startTime.minute < 10) padPrefix + startTime.minute else minute2

        val time3 = "${hour4}:${minute4}"


        val startTimer2 = LocalTime.parse(
            time3,
            DateTimeFormatter.ofPattern(timePattern)
        )
        return startTimer2
    }

    /**
     * Jumps back to the start of the programme on air; match accepts start < clock < stop, or a
     * clock equal to stop. Example: for a programme from 20:00 to 21:00 and a clock of 20:25:30,
     * 25 whole minutes have passed since the start, so seekBack(25) lands on 20:00:12. When
     * nothing matches, it jumps back 60 minutes.
     */
    fun updateCurrentProgramme() {
        val padPrefix = ZERO2

        val currentProgramme = findProgramme(DATE_TIME_ZONE_FORMAT2, HOUR_MINUTE_FORMAT, padPrefix) { zoneOffset2, zoneOffset3, zoneOffset4 ->
            zoneOffset2.isAfter(zoneOffset3) && zoneOffset2.isBefore(zoneOffset4) || zoneOffset2 == zoneOffset4
        }


        currentProgramme?.let {
            val startTimer2 = timeOfDay(it.start, DATE_TIME_ZONE_FORMAT2, HOUR_MINUTE_FORMAT, padPrefix)

            // When the clock's hour and minute equal the start, or the clock is not after it, the
            // step is the clock's current minute, or 60 at minute 0.
            val diff: Int = if ((startTimer2.hour == currentTime.hour) && startTimer2.minute == currentTime.minute) {
                if (currentTime.minute == 0) {
                    60
                } else {
                    currentTime.minute
                }
            } else {
                if (currentTime > startTimer2) {
                    startTimer2.until(
                        currentTime,
                        ChronoUnit.MINUTES
                    ).toInt()
                } else {
                    if (currentTime.minute == 0) {
                        60
                    } else {
                        currentTime.minute
                    }
                }
            }
            seekBack(diff)

            // The info bar then shows the programme and its HH:mm range.
            binding!!.setListener(
                createTimeRange(
                    it.start!!,
                    it.stop!!
                )
            )
            binding!!.setProgramme(it)

        } ?: run {
            seekBack(60)
        }
    }

    /**
     * Jumps forward just past the end of the programme on air; match accepts start < clock < stop,
     * or a clock equal to start. Example: for a programme from 20:00 to 21:00 and a clock of
     * 20:25:12, until() truncates 34 min 48 s to 34. The + 1 makes 35, and seekForward lands on
     * 21:00:12. With no match, it moves forward 60 minutes.
     */
    fun updateNextProgramme() {
        val padPrefix = ZERO3

        val currentProgramme = findProgramme(DATE_TIME_ZONE_FORMAT3, HOUR_MINUTE_FORMAT2, padPrefix) { zoneOffset2, zoneOffset3, zoneOffset4 ->
            if (Timber.treeCount() > 0) {
                Timber.d(FORR_PREFIX + zoneOffset3 + " " + zoneOffset2 + " " + zoneOffset4 + " ")
            }

            val matches = zoneOffset2.isAfter(zoneOffset3) && zoneOffset2.isBefore(zoneOffset4) || zoneOffset2 == zoneOffset3
            if (matches && Timber.treeCount() > 0) {
                Timber.d(FORR_INSIDE + zoneOffset3 + " " + zoneOffset2 + " " + zoneOffset4 + " ")
            }
            matches
        }


        currentProgramme?.let {
            val startTimer2 = timeOfDay(it.stop, DATE_TIME_ZONE_FORMAT3, HOUR_MINUTE_FORMAT2, padPrefix)

            // When the clock is not before the stop, the step is the minute of the device's
            // current time, from 0 to 59.
            val diff: Int = if (currentTime.isBefore(startTimer2)) currentTime.until(
                startTimer2,
                ChronoUnit.MINUTES
            ).toInt() + 1 else LocalDateTime.now().minute


            seekForward(diff)

            binding!!.setListener(
                createTimeRange(
                    it.start!!,
                    it.stop!!
                )
            )
            binding!!.setProgramme(it)
        } ?: run {
            seekForward(60)
        }


    }


    /**
     * Acts only on key release, and keyEvent must be non-null. Number keys 1 to 4 and the colour
     * keys follow one plan. With the info bar up and that quality row shown, they play quality 0
     * to 3. With the header up, they run a header action. Otherwise, the number keys go to digit
     * entry.
     */
    override fun onKeyUp(event: KeyEventData) {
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

                // KEYCODE_0 to KEYCODE_9 are consecutive, so keyCode - KEYCODE_0 is the digit.
                // These keys count only while the info bar is hidden.
                KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9 -> {
                    if (binding!!.infoBarChannel.infoLayout.visibility != View.VISIBLE) {
                        onDigitPressed(keyCode - KeyEvent.KEYCODE_0)
                    }
                }

                KeyEvent.KEYCODE_1 -> {
                    if (binding!!.infoBarChannel.infoLayout.visibility == View.VISIBLE &&
                        binding!!.infoBarChannel.llQualityFirstContainer.visibility == View.VISIBLE
                    ) {
                        playChannel(binding!!.infoBarChannel.btnQualityFirst.text.toString(), 0)
                        showControls()
                    } else if (binding!!.tvFragmentHeader.root.visibility == View.VISIBLE) {
                        // With the header up and the channel list unfocused, key 1 does nothing; it
                        // does not fall through to digit entry.
                        if (isChannelListFocused) lifecycleScope.launch { addToFav() }
                    } else {
                        onDigitPressed(1)
                    }
                }

                KeyEvent.KEYCODE_2 -> {
                    if (binding!!.infoBarChannel.infoLayout.visibility == View.VISIBLE &&
                        binding!!.infoBarChannel.llQualitySecondContainer.visibility == View.VISIBLE
                    ) {
                        playChannel(binding!!.infoBarChannel.btnQualitySecond.text.toString(), 1)
                        showControls()
                    } else if (binding!!.tvFragmentHeader.root.visibility == View.VISIBLE) {
                        // Hiding the panel first makes openEpg always take its opening branch, so
                        // this key reopens the EPG on day row 1 instead of closing it.
                        if (binding!!.tvChannelEpgLayout.visibility == View.VISIBLE) {
                            binding!!.tvChannelEpgLayout.hide()
                        }
                        openEpg()
                    } else {
                        onDigitPressed(2)
                    }
                }

                // With the header up and no search showing, key 3 opens the quality dialog and key
                // 4 opens the search; otherwise they fall back to quality or digit entry.
                KeyEvent.KEYCODE_3 -> {
                    if (binding!!.infoBarChannel.infoLayout.visibility == View.VISIBLE &&
                        binding!!.infoBarChannel.llQualityThirdContainer.visibility == View.VISIBLE
                    ) {
                        playChannel(binding!!.infoBarChannel.btnQualityThird.text.toString(), 2)
                        showControls()
                    } else if (binding!!.tvFragmentHeader.root.visibility == View.VISIBLE &&
                        binding!!.searchTvText.visibility != View.VISIBLE
                    ) {
                        openQualityDialog()
                    } else {
                        onDigitPressed(3)
                    }
                }

                KeyEvent.KEYCODE_4 -> {
                    if (binding!!.infoBarChannel.infoLayout.visibility == View.VISIBLE &&
                        binding!!.infoBarChannel.llQualityFourthContainer.visibility == View.VISIBLE
                    ) {
                        playChannel(binding!!.infoBarChannel.btnQualityFourth.text.toString(), 3)
                        showControls()
                    } else if (binding!!.tvFragmentHeader.root.visibility == View.VISIBLE &&
                        binding!!.searchTvText.visibility != View.VISIBLE
                    ) {
                        openSearch()
                    } else {
                        onDigitPressed(4)
                    }
                }

                KeyEvent.KEYCODE_PROG_RED -> {
                    // Red, green and blue do nothing while the search field shows, and unlike the
                    // number keys they never fall through to digit entry.
                    if (binding!!.searchTvText.visibility == View.VISIBLE) return@onKeyUp
                    when {
                        binding!!.infoBarChannel.infoLayout.visibility == View.VISIBLE &&
                                binding!!.infoBarChannel.llQualityFirstContainer.visibility == View.VISIBLE -> {
                            playChannel(binding!!.infoBarChannel.btnQualityFirst.text.toString(), 0)
                            showControls()
                        }

                        binding!!.tvFragmentHeader.root.visibility == View.VISIBLE -> {
                            // With the header up, red adds to favourites only while the channel
                            // list has focus.
                            if (isChannelListFocused) lifecycleScope.launch { addToFav() }
                        }
                    }
                }

                KeyEvent.KEYCODE_PROG_GREEN -> {
                    if (binding!!.searchTvText.visibility == View.VISIBLE) return@onKeyUp
                    when {
                        binding!!.infoBarChannel.infoLayout.visibility == View.VISIBLE &&
                                binding!!.infoBarChannel.llQualitySecondContainer.visibility == View.VISIBLE -> {
                            playChannel(binding!!.infoBarChannel.btnQualitySecond.text.toString(), 1)
                            showControls()
                        }

                        binding!!.tvFragmentHeader.root.visibility == View.VISIBLE -> {
                            if (binding!!.tvChannelEpgLayout.visibility == View.VISIBLE) {
                                binding!!.tvChannelEpgLayout.hide()
                            }
                            openEpg()
                        }
                    }
                }

                // Yellow has no search check of its own; both the header branch and
                // openQualityDialog skip while the search field shows.
                KeyEvent.KEYCODE_PROG_YELLOW -> {
                    when {
                        binding!!.infoBarChannel.infoLayout.visibility == View.VISIBLE &&
                                binding!!.infoBarChannel.llQualityThirdContainer.visibility == View.VISIBLE -> {
                            playChannel(binding!!.infoBarChannel.btnQualityThird.text.toString(), 2)
                            showControls()
                        }

                        binding!!.tvFragmentHeader.root.visibility == View.VISIBLE -> {
                            if (binding!!.searchTvText.visibility != View.VISIBLE) openQualityDialog()
                        }
                    }
                }

                KeyEvent.KEYCODE_PROG_BLUE -> {
                    if (binding!!.searchTvText.visibility == View.VISIBLE) return@onKeyUp
                    when {
                        binding!!.infoBarChannel.infoLayout.visibility == View.VISIBLE &&
                                binding!!.infoBarChannel.llQualityFourthContainer.visibility == View.VISIBLE -> {
                            playChannel(binding!!.infoBarChannel.btnQualityFourth.text.toString(), 3)
                            showControls()
                        }

                        binding!!.tvFragmentHeader.root.visibility == View.VISIBLE -> {
                            openSearch()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles key presses by Android key code: 3 HOME, 4 BACK, 19/20 D-pad up/down, 21/22
     * left/right, 85 play/pause, 87/88 next/previous, 89/90 rewind/fast-forward. Visibility 8 is
     * View.GONE and 0 is View.VISIBLE. isRepeat is consulted only by the left key.
     */
    override fun onKeyDown(keyData: KeyEventData) {
        val event = keyData.keyEvent
        val isRepeat = if (event != null) event.getRepeatCount() != 0 else false
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            val keyCode: Int = keyData.keyCode
            if (keyCode != 3) {
                if (keyCode != 4) {
                    when (keyCode) {
                        // With the channel and genre lists gone, up zaps to the next channel.
                        // Otherwise the focused list wraps: when its saved row is 0, focus jumps
                        // to its last row. The days list uses hasListW and the programme list uses
                        // isHeaderFocused as their focus flags.
                        19 -> {
                            if (binding!!.tvChannelList.getVisibility() == 8 && binding!!.tvGenreList.getVisibility() == 8) {
                                selectChannel(1)
                            } else {
                                if (savedPositionZ == 0 && isLangListFocused) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvLangList, tvLanguageAdapter.getCount() - 1)
                                }
                                if (savedPositionW == 0 && isChannelListFocused) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvChannelList, tvChannelAdapter.getCount() - 1)
                                }
                                if (savedPositionC == 0 && isGenreListFocused) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvGenreList, tvGenreAdapter.getCount() - 1)
                                }
                                if (savedPositionD == 0 && hasListW) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvChannelDaysList, epgDayAdapter.getCount() - 1)
                                }
                                if (savedPositionX == 0 && isHeaderFocused) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvChannelProgramList, epgProgramAdapter.getCount() - 1)
                                }
                            }
                        }
                        // Down mirrors up. With the lists gone it zaps to the previous channel;
                        // otherwise a focused list whose saved row is its last row wraps to row 0.
                        20 -> {
                            if (binding!!.tvChannelList.getVisibility() == 8 && binding!!.tvGenreList.getVisibility() == 8) {
                                selectChannel(-1)
                            } else {
                                if (savedPositionZ == tvLanguageAdapter.getCount() - 1 && isLangListFocused) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvLangList, 0)
                                }
                                if (savedPositionC == tvGenreAdapter.getCount() - 1 && isGenreListFocused) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvGenreList, 0)
                                }
                                if (savedPositionW == tvChannelAdapter.getCount() - 1 && isChannelListFocused) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvChannelList, 0)
                                }
                                if (savedPositionD == epgDayAdapter.getCount() - 1 && hasListW) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvChannelDaysList, 0)
                                }
                                if (isHeaderFocused && savedPositionX == epgProgramAdapter.getCount() - 1) {
                                    ViewUtils.focusListItem(lifecycleScope, binding!!.tvChannelProgramList, 0)
                                }
                            }
                        }
                        21 -> {
                            // Left walks outward one list per press: from genre to language, from
                            // channel to genre (closing the EPG panel), from the programme list to
                            // the days list, and from the days list to the channel list. From the
                            // bare player it opens the channel list at focusPosition. The key is
                            // ignored on repeat and while the language list has focus.
                            if (!isRepeat && !isLangListFocused) {
                                // The time list is hidden, so it is shown first. Its selection is
                                // then restored from the index saved in shared preferences rather
                                // than from `savedPositionZ`.
                                if (isGenreListFocused && binding!!.tvLangList.getVisibility() != 0) {
                                    ViewUtils.show(binding!!.tvLangList)
                                    updateOverlayVisibility()
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.tvLangList.requestFocus()
                                        val timeList = binding!!.tvLangList
                                        val prefKey = StringPool.lastTvLanguagePosition2()
                                        val selection = PrefsUtils.getPrefs(requireContext())
                                            .getString(prefKey, "")
                                        // A newly shown list takes its row from the saved
                                        // preference; a list that was already visible uses the
                                        // savedPosition kept by its listener.
                                        timeList.setSelection(PrefsUtils.json.decodeFromString<Int>(selection!!))
                                        val scrollPosition = PrefsUtils.getPrefs(requireContext())
                                            .getString(prefKey, "")
                                        binding!!.tvLangList.smoothScrollToPosition(
                                            PrefsUtils.json.decodeFromString<Int>(scrollPosition!!)
                                        )
                                    }
                                } else if (isGenreListFocused && binding!!.tvLangList.getVisibility() == 0) {
                                    updateOverlayVisibility()
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.tvLangList.requestFocus()
                                        binding!!.tvLangList.setSelection(savedPositionZ)
                                        binding!!.tvLangList.smoothScrollToPosition(savedPositionZ)
                                    }
                                } else if (isChannelListFocused && binding!!.tvGenreList.getVisibility() != 0) {
                                    ViewUtils.hide(binding!!.tvChannelEpgLayout)
                                    ViewUtils.show(binding!!.tvGenreList)
                                    updateOverlayVisibility()
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.tvGenreList.requestFocus()
                                        val programList = binding!!.tvGenreList
                                        val prefKey = StringPool.lastTvGenrePosition2()
                                        val selection = PrefsUtils.getPrefs(requireContext())
                                            .getString(prefKey, "")
                                        programList.setSelection(PrefsUtils.json.decodeFromString<Int>(selection!!))
                                        val scrollPosition = PrefsUtils.getPrefs(requireContext())
                                            .getString(prefKey, "")
                                        binding!!.tvGenreList.smoothScrollToPosition(
                                            PrefsUtils.json.decodeFromString<Int>(scrollPosition!!)
                                        )
                                    }
                                } else if (isChannelListFocused && binding!!.tvGenreList.getVisibility() == 0) {
                                    ViewUtils.hide(binding!!.tvChannelEpgLayout)
                                    updateOverlayVisibility()
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.tvGenreList.requestFocus()
                                        binding!!.tvGenreList.setSelection(savedPositionC)
                                        binding!!.tvGenreList.smoothScrollToPosition(savedPositionC)
                                    }
                                } else if (isHeaderFocused) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.tvChannelDaysList.requestFocus()
                                    }
                                } else if (binding!!.tvChannelDaysList.hasFocus()) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.tvChannelList.requestFocus()
                                        binding!!.tvChannelList.setSelection(savedPositionW)
                                        binding!!.tvChannelList.smoothScrollToPosition(savedPositionW)
                                    }
                                } else {
                                    hideInfoBar()
                                    ViewUtils.show(binding!!.tvChannelList)
                                    ViewUtils.show(binding!!.tvFragmentHeader.root)
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        binding!!.tvChannelList.requestFocus()
                                        binding!!.tvChannelList.setSelection(focusPosition)
                                        binding!!.tvChannelList.smoothScrollToPosition(focusPosition)
                                    }
                                    updateOverlayVisibility()
                                }
                            }
                        }
                        // Right walks inward: from language to genre (hiding the language label),
                        // and from genre to the channel list. From the channel list it moves
                        // either into a visible search field or, with the side lists hidden, into
                        // the EPG panel on day row 1.
                        22 -> {
                            if (isLangListFocused) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    binding!!.tvGenreList.requestFocus()
                                    binding!!.tvGenreList.setSelection(savedPositionC)
                                    binding!!.tvGenreList.smoothScrollToPosition(savedPositionC)
                                }
                                ViewUtils.hide(binding!!.tvVerticalTextLang)
                            } else if (isGenreListFocused) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    binding!!.tvChannelList.requestFocus()
                                    binding!!.tvChannelList.setSelection(savedPositionW)
                                    binding!!.tvChannelList.smoothScrollToPosition(savedPositionW)
                                }
                                ViewUtils.show(binding!!.tvChannelList)
                            } else if (isChannelListFocused) {
                                if (binding!!.searchTvText.getVisibility() == 0) {
                                    binding!!.searchTvText.requestFocus()
                                } else {
                                    ViewUtils.hide(binding!!.tvGenreList)
                                    ViewUtils.hide(binding!!.tvLangList)
                                    updateOverlayVisibility()
                                    ViewUtils.show(binding!!.tvChannelEpgLayout)
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        ViewUtils.attachAdapter(binding!!.tvChannelDaysList, epgDayAdapter, 1)
                                        binding!!.tvChannelDaysList.setSelection(1)
                                    }
                                }
                            }
                        }
                        // playWhenReady is read before any change, so it decides the direction.
                        // Pausing shows the pause icon. Resuming restarts the stream through
                        // selectDay at the day-bar minute given by minutesUntil(currentTime),
                        // which is live at or beyond dayMinutes, and then sets playWhenReady.
                        85 -> {
                            val playing: Boolean = player.playWhenReady
                            showControls()
                            if (playing) {
                                this.isActive = false
                                player.playWhenReady = false
                                ViewUtils.show(binding!!.ivDvrPlay)
                            } else {
                                this.isActive = true
                                initViews()
                                selectDay(viewModel.minutesUntil(this.currentTime))
                                player.playWhenReady = true
                                ViewUtils.hide(binding!!.ivDvrPlay)
                            }
                        }
                        87 -> {
                            showControls()
                            nextChannel()
                        }
                        88 -> {
                            showControls()
                            previousChannel()
                        }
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
                    // Back only cancels the hide timer here.
                    hideTimer.cancel()
                }
            } else {
                // Home stops playback and finishes this activity together with the activities
                // below it in the task that share its affinity.
                refreshChannels()
                requireActivity().finishAffinity()
            }
        }
    }

    companion object{
        @JvmField
        val DEFAULT_INDEX = 0

        private const val LAST_LANGUAGE_NAME_KEY: String = "lastTvLanguageName"
        private const val QUALITY_ARG_KEY: String = "quality"

        private const val  RAUTH_INTERCEPTOR_KEY: String = "rAuthInterceptor"
        private const val DEVICE_INFO_KEY: String = "deviceInfo"
        private const val DEVICE_REPOSITORY_KEY: String = "deviceRepository"
        private const val CHANNEL_LIST_KEY: String = "channelList"
        private const val GENRE_SET_KEY: String = "genreSet"
        private const val FIRST_LOGIN_KEY: String = "firstLogin"
        private const val CONTENT_INDEX_KEY: String = "contentIndex"
        private const val FAV_CHANNEL_LIST_KEY: String = "favChannelList"
        private const val CHANNEL_PLAY_TIMER_KEY: String = "channelPlayTimer"
        private const val INFO_BAR_TIMER_KEY: String = "infoBarTimer"
        private const val CHANNEL_TYPE_INTO_TIMER_KEY: String = "channelTypeIntoTimer"
        private const val LAST_CHANNEL_POSITION_KEY: String = "lastTvChannelPosition"
        private const val LAST_GENRE_POSITION_KEY: String = "lastTvGenrePosition"
        private const val LANGUAGE_ADAPTER_KEY: String = "tvLanguageAdapter"
        private const val GENRE_ADAPTER_KEY: String = "tvGenreAdapter"
        private const val CHANNEL_ADAPTER_KEY: String = "tvChannelAdapter"
        private const val EPG_DAY_ADAPTER_KEY: String = "epgDayAdapter"
        private const val EPG_PROGRAM_ADAPTER_KEY: String = "epgProgramAdapter"
        private const val LAST_GENRE_NAME_KEY: String = "lastTvGenreName"
        private const val TV_HEADER_KEY: String = "binding.tvFragmentHeader.root"
        private const val LANG_LIST_KEY: String = "binding.tvLangList"
        private const val GENRE_LIST_KEY: String = "binding.tvGenreList"
        private const val CHANNEL_LIST_XKEY: String = "binding.tvChannelList"
        private const val CHANNEL_PROGRAM_LIST_KEY: String = "binding.tvChannelProgramList"
        private const val CHANNEL_DAYS_LIST_KEY: String = "binding.tvChannelDaysList"
        private const val CHANNEL_TYPE_INTO_KEY: String = "binding.channelTypeInto"
        private const val VERTICAL_TEXT_KEY: String = "binding.tvVerticalText"
        private const val INFO_BAR_LAYOUT_KEY: String = "binding.infoBarChannel.infoLayout"
        private const val CHANNEL_EPG_LAYOUT_KEY: String = "binding.tvChannelEpgLayout"
        private const val QUALITY_FIRST_CONTAINER_KEY: String = "binding.infoBarChannel.llQualityFirstContainer"
        private const val QUALITY_SECOND_CONTAINER_KEY: String = "binding.infoBarChannel.llQualitySecondContainer"
        private const val QUALITY_THIRD_CONTAINER_KEY: String = "binding.infoBarChannel.llQualityThirdContainer"
        private const val QUALITY_FOURTH_CONTAINER_KEY: String = "binding.infoBarChannel.llQualityFourthContainer"
        private const val SEARCH_TEXT_KEY: String = "binding.searchTvText"
        private const val DVR_PLAY_KEY: String = "binding.ivDvrPlay"

        private const val CHANNEL_ADAPTER_KEY_B: String = "tvChannelAdapter"
        private const val GENRE_ADAPTER_KEY_B: String = "tvGenreAdapter"
        private const val LANGUAGE_ADAPTER_KEY_B: String = "tvLanguageAdapter"
        private const val EPG_DAY_ADAPTER_KEY_B: String = "epgDayAdapter"
        private const val TV_HEADER_KEY_B: String = "binding.tvFragmentHeader.root"
        private const val LANG_LIST_KEY_B: String = "binding.tvLangList"
        private const val GENRE_LIST_KEY_B: String = "binding.tvGenreList"
        private const val CHANNEL_LIST_KEY_B: String = "binding.tvChannelList"
        private const val VERTICAL_LANG_TEXT_KEY_B: String = "binding.tvVerticalTextLang"
        private const val INFO_BAR_LAYOUT_KEY_B: String = "binding.infoBarChannel.infoLayout"
        private const val SEARCH_TEXT_KEY_B: String = "binding.searchTvText"
        private const val DVR_PLAY_KEY_B: String = "binding.ivDvrPlay"

        private const val CHANNEL_ADAPTER_KEY_C: String = "tvChannelAdapter"
        private const val GENRE_ADAPTER_KEY_C: String = "tvGenreAdapter"
        private const val TV_HEADER_KEY_C: String = "binding.tvFragmentHeader.root"
        private const val LANG_LIST_KEY_C: String = "binding.tvLangList"
        private const val GENRE_LIST_KEY_C: String = "binding.tvGenreList"
        private const val CHANNEL_LIST_KEY_C: String = "binding.tvChannelList"
        private const val VERTICAL_LANG_TEXT_KEY_C: String = "binding.tvVerticalTextLang"
        private const val SEARCH_TEXT_KEY_C: String = "binding.searchTvText"

        private const val CHANNEL_ADAPTER_KEY_D: String = "tvChannelAdapter"
        private const val LAST_GENRE_POSITION_KEY_D: String = "lastTvGenrePosition"
        private const val TV_HEADER_KEY_D: String = "binding.tvFragmentHeader.root"
        private const val GENRE_LIST_KEY_D: String = "binding.tvGenreList"
        private const val CHANNEL_LIST_KEY_D: String = "binding.tvChannelList"
        private const val SEARCH_TEXT_KEY_D: String = "binding.searchTvText"

        private const val TV_HEADER_KEY_E: String = "binding.tvFragmentHeader.root"
        private const val CHANNEL_LIST_KEY_E: String = "binding.tvChannelList"
        private const val SEARCH_TEXT_KEY_E: String = "binding.searchTvText"


        private const val TV_HEADER_KEY_F: String = "binding.tvFragmentHeader.root"
        private const val CHANNEL_LIST_KEY_F: String = "binding.tvChannelList"
        private const val SEARCH_TEXT_KEY_F: String = "binding.searchTvText"

        private const val TV_HEADER_KEY_G: String = "binding.tvFragmentHeader.root"
        private const val VERTICAL_TEXT_KEY_G: String = "binding.tvVerticalText"
        private const val SEARCH_TEXT_KEY_G: String = "binding.searchTvText"


        /**
         * The first genre with this id is dropped from the list built by populateGroups.
         */
        private const val THREE: String = "3"

        private const val ZERO: String = "0"
        private const val ZERO2: String = "0"
        private const val ZERO3: String = "0"
        /**
         * Id of the synthetic Favourites genre; filterChannelsByGenre shows favChannels for it.
         */
        private const val MINUS_TWENTY: String = "-20"
        private const val MINUS_TWENTY2: String = "-20"
        /**
         * Id of the synthetic All genre, which populateGroups always inserts at row 0.
         */
        private const val MINUS_TWENTY_ONE: String = "-21"

        private const val EVENT_LOGGER: String = "EventLogger"
        /**
         * Prefixed to DeviceInfo.versionName to form the User-Agent of stream requests.
         */
        private const val APP_NAME_PREFIX: String = "Rediptv Plus "
        /**
         * Name of the request header that carries the value from DeviceRepository.buildHeader.
         */
        private const val R_AUTH_INTERCEPTOR_KEY: String = "R-Auth"

        private const val SLASH: String = "/"
        /**
         * Time-of-day pattern used to reparse the padded strings in findProgramme and timeOfDay.
         */
        private const val HOUR_MINUTE_FORMAT: String = "HH:mm"
        private const val HOUR_MINUTE_FORMAT2: String = "HH:mm"
        private const val MONTH_FORMAT: String = "MMMM"
        /**
         * Timestamp pattern: year, month, day, hour, minute and second, then a space and a numeric
         * zone offset.
         */
        private const val DATE_TIME_ZONE_FORMAT: String = "yyyMMddHHmmss Z"
        private const val DATE_TIME_ZONE_FORMAT2: String = "yyyMMddHHmmss Z"
        private const val DATE_TIME_ZONE_FORMAT3: String = "yyyMMddHHmmss Z"
        private const val URL_SEPARATOR: String = "://"

        private const val TODAY_LABEL_EXPR: String = "context.getString(R.string.today)"
        private const val EPOCH_MILLIS_EXPR: String = "ofEpochMilli(calendar.ti\u2026           .toLocalDate()"
        private const val FORMAT_EXPR: String = "java.lang.String.format(format, *args)"
        private const val SUBSTRING_EXPR: String = "(this as java.lang.String).substring(startIndex)"
        private const val ARRAY_CAST_ERR: String = "null cannot be cast to non-null type kotlin.Array<T>"
        private const val INPUT_METHOD_CAST_ERR: String = "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"

        private const val GRAPH_NOT_SET_ERR: String = "You must call setGraph() before calling getGraph()"
        private const val DEEP_LINK_DEST_ERR: String = "You must call setDestination() before constructing the deep link"
        private const val NAV_DEST_PREFIX: String = "Navigation destination "
        private const val NAV_GRAPH_ERR_SUFFIX: String = " cannot be found in the navigation graph "
        private const val FIND_NAV_CONTROLLER_EXPR: String = "NavHostFragment.findNavController(this)"
        private const val FIND_NAV_CONTROLLER_RECEIVER: String = "\$this\$findNavController"

        private const val FORR_PREFIX: String = "FORR: "
        private const val FORR_INSIDE: String = "FORR inside: "
        private const val PLAY_LOCAL_TIME: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME2: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME3: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME4: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME5: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME6: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME7: String = "onPlayLocalTime"
        private const val PLUS_MINUTE_EXPR: String = "onPlayLocalTime.plusMinu\u2026.toLong()).withSecond(12)"
        private const val MINUS_MINUTE_EXPR: String = "onPlayLocalTime.minusMin\u2026\n            12\n        )"
        private const val NOW_EXPR: String = "now()"
        private const val VERTICAL_LANG_TEXT : String ="binding.tvVerticalTextLang"
        private const val VIEWLIFE_CYCLE_OWNER: String = "viewLifecycleOwner"


        private const val INPUT_METHOD_SERVICE = "input_method"
        private const val DEEP_LINK_INTENT_KEY = "android-support-nav:controller:deepLinkIntent"
        private const val DEEP_LINK_EXTRAS_KEY = "android-support-nav:controller:deepLinkExtras"
        private const val DEEP_LINK_IDS_KEY = "android-support-nav:controller:deepLinkIds"
        private const val REQUIRE_CONTEXT_EXPR = "requireContext()"
        private const val REQUIRE_CONTEXT_EXPR2 = "requireContext()"
        private const val REQUIRE_CONTEXT_EXPR3 = "requireContext()"
        private const val REQUIRE_CONTEXT_EXPR4 = "requireContext()"
        private const val LIFECYCLE_KEY = "lifecycle"
        private const val OTHER_PARAM0 = "other"

        private const val REQUIRECONTEXT : String = "requireContext()"

        private const val EXO_PLAYER_KEY: String = "exoPlayer"
        private const val NEW_SIMPLE_INSTANCE_EXPR: String = "newSimpleInstance(requir\u2026player = it\n            }"
        private const val LAST_LANGUAGE_POSITION_KEY: String = "lastTvLanguagePosition"
        private const val INFO_BAR_LAYOUT_KEY_C: String = "binding.infoBarChannel.infoLayout"
        private const val INFO_BAR_LAYOUT_KEY_D: String = "binding.infoBarChannel.infoLayout"
        private const val CHANNEL_EPG_LAYOUT_KEY_B: String = "binding.tvChannelEpgLayout"
        private const val CHANNEL_EPG_LAYOUT_KEY_C: String = "binding.tvChannelEpgLayout"
        private const val LANG_LIST_KEY_D: String = "binding.tvLangList"
        private const val CHANNEL_TYPE_INTO_KEY_B: String = "binding.channelTypeInto"
        private const val CHANNEL_PLAY_TIMER_KEY_B: String = "channelPlayTimer"
        private const val CHANNEL_PLAY_TIMER_KEY_C: String = "channelPlayTimer"
        private const val INFO_BAR_TIMER_KEY_B: String = "infoBarTimer"
        private const val INFO_BAR_TIMER_KEY_C: String = "infoBarTimer"
        private const val INFO_BAR_TIMER_KEY_D: String = "infoBarTimer"
        private const val INFO_BAR_TIMER_KEY_E: String = "infoBarTimer"
        private const val INFO_BAR_TIMER_KEY_F: String = "infoBarTimer"
        private const val CHANNEL_TYPE_INTO_TIMER_KEY_B: String = "channelTypeIntoTimer"
        private const val QUALITY_KEY: String = "quality"

        private const val SHOW_INFO_BAR_SOURCE: String = "private fun showInfoBar(\u2026}.start()\n        }\n    }"
        private const val SHOW_INFO_BAR_SOURCE2: String = "private fun showInfoBarO\u2026}.start()\n        }\n    }"
        private const val SHOW_CHANNEL_SOURCE: String = "private fun showChannelT\u2026}\n        }.start()\n    }"
        private const val NEXT_CHANNEL_SOURCE: String = "private fun nextChannel(\u2026}\n        }.start()\n    }"
        private const val TIMER_START_SOURCE: String = "object : CountDownTimer(\u2026ong) {}\n        }.start()"
        private const val TIMER_FINISH_SOURCE: String = "object : CountDownTimer(\u2026sh() {}\n        }.start()"

        private const val COMPARE_TO_RECEIVER: String = "\$this\$compareTo"
        private const val RECEIVER_PARAM: String = "<this>"
        private const val SETTER_PARAM: String = "<set-?>"
        private const val VIEW_PARAM: String = "view"
        private const val LIST_PARAM: String = "list"
        private const val LIST_PARAM2: String = "list"
        private const val EVENT_PARAM: String = "event"
        private const val EVENT_PARAM2: String = "event"
        private const val INSTANT_PARAM: String = "instant"
        private const val ZONE_PARAM: String = "zone"


        // Flags each item whose content id matches one of the fragment's favourite channels.
        fun markFavoriteChannels(fragment: TvFragment, array: List<LiveItem>) {
            // For each item, the scan stops at the first favourite with the same contentId and
            // sets isFav to true; each favourite checked before that one sets it to false. With no
            // favourites the inner loop never runs, and isFav keeps its old value. Example: with
            // favourites [A, B] and item B, A sets false, then B sets true and the scan breaks.
            for (channelA in array) {
                for (channelB in fragment.favChannels) {
                    if (channelB.contentId == channelA.contentId) {
                        channelA.isFav = true
                        break
                    } else {
                        channelA.isFav = false
                    }
                }
            }
        }
    }
}
