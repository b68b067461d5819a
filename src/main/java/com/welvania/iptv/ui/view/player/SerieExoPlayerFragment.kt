/*
 * Plays one episode of a series inside a full-screen dialog fragment, using the episode, series
 * data, season and episode indices and resume settings passed as arguments. setupPlayback picks a
 * source URL and hands it to xGetter through playUrl, and registers a global XGetter callback
 * whose link lists reach showQualityChoices. showQualityChoices either opens a quality dialog or
 * plays the single link through playFromUrl, which configures and prepares exoUtil. When link
 * lookup fails, the episode's first URL is reloaded through exoVm and the observers take over.
 * playNextEpisode and playPreviousEpisode move the indices across season boundaries and restart
 * playback, while onStart starts playback and onStop saves the position and releases the player.
 */
package com.welvania.iptv.ui.view.player

import com.htetznaing.xgetter.XGetter
import com.htetznaing.xgetter.model.XModel
import com.htetznaing.xgetter.OnTaskCompleted
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.movies.GetUrl
import com.welvania.iptv.api.models.dralatra.series.Data
import com.welvania.iptv.api.models.dralatra.series.Episode
import com.welvania.iptv.api.models.dralatra.series.Url
import app.tv.iptv.data.model.history.SeriesInfo
import app.ui.binding.FragmentExoPlayerBinding
import app.iptv.core.event.KeyEventData
import app.player.listeners.EpisodeSetupClickListener
import app.player.listeners.NextEpisodeClickListener
import app.player.listeners.PlaybackRetryObserver
import app.player.listeners.PlaybackStartObserver
import app.player.listeners.PlayerKeyListener
import app.player.listeners.PreviousEpisodeClickListener
import app.player.listeners.SerieSourceClickListener
import app.player.listeners.SourceItemClickListener
import app.player.listeners.SubtitleClickListener
import app.player.listeners.SubtitlesStateObserver
import app.util.hide
import app.util.show
import app.util.showToast
import app.player.sources.adapter.EpisodeListAdapter
import app.player.sources.adapter.SubtitleListAdapter
import com.welvania.iptv.ui.view.series.SeriesVM
import com.welvania.iptv.ui.view.vod.VodVM
import app.ui.vod.quality.VodQualityAdapter
import app.player.VideoPlayer
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Extends the Hilt-generated base class, so exoUtil is injected before the view callbacks that use
 * it run.
 */
@AndroidEntryPoint
class SerieExoPlayerFragment : Hilt_SerieExoPlayerFragment() {
    /**
     * Scoped to the nav_graph back stack entry, so the same instance is shared by every
     * destination in that graph rather than owned by this fragment.
     */
    val exoVm: ExoVM by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }
    private val vodVm: VodVM by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }
    private val seriesVm: SeriesVM by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }
    lateinit var subtitleAdapter: SubtitleListAdapter
    @JvmField
    var episodeAdapter: EpisodeListAdapter? = null
    lateinit var qualityAdapter: VodQualityAdapter

    @Inject
    lateinit var exoUtil: VideoPlayer

    lateinit var subtitleListView: ListView
    lateinit var episodeListView: ListView
    lateinit var contentName: AppCompatTextView
    lateinit var playerListHeader: AppCompatTextView

    lateinit var listConstraintLayout: ConstraintLayout
    lateinit var xGetter: XGetter
    /**
     * Last playback position read from the arguments, in milliseconds; onViewCreated uses it only
     * when playFromScratch is false and it exceeds 5000.
     */
    var savedPosition: Long = 0
    @JvmField
    var currentUrl: Url? = null
    @JvmField
    var languages: List<DralatraLanguage>? = null
    lateinit var serieItem: Data
    @JvmField
    var seasonPosition = 0
    @JvmField
    var episodePosition = 0
    /**
     * An empty string means no subtitle; playFromUrl can replace it with the part after a "***"
     * separator.
     */
    @JvmField
    var subtitleUrl = ""
    lateinit var episode: Episode
    @JvmField
    var episodeList: List<Episode> = emptyList()

    /**
     * Millisecond position that onStart seeks to; onViewCreated seeds it and onStop refreshes it.
     */
    var resumePosition: Long = 0

    var playFromScratch: Boolean = true
    /**
     * The dialog below is created once and reused, and requestWindowFeature must run before its
     * first setContentView, so this flag keeps the request to the first showing only.
     */
    var windowFeatureRequested = true
    /**
     * Lazy so requireContext is called only when a quality dialog is first needed, after the
     * fragment is attached.
     */
    val qualityDialog: Dialog by lazy {
        Dialog(requireContext(), R.style.DialogTheme)
    }
    lateinit var playerSubtitle: AppCompatImageButton
    lateinit var playerEpisode: AppCompatImageButton
    lateinit var btnNext: AppCompatImageButton
    lateinit var btnPrev: AppCompatImageButton
    /**
     * Handed to exoUtil.playlistItems on each playFromUrl; set from XModel lists and cleared for
     * GetUrl lists.
     */
    var sourceModels: List<XModel>? = null

    /**
     * Compared with the number of episode URLs when a link list comes back empty; while the two
     * differ, the first URL is reloaded instead of showing a source error.
     */
    @JvmField
    var sourceAttemptCount = 0

    /**
     * Advances within the season, or moves to the first episode of the next season at a season's
     * end. With three seasons of 10 episodes: (0, 3) becomes (0, 4), (0, 9) becomes (1, 0), and
     * (2, 9) shows a not-found toast and changes nothing. The new episode's first URL becomes
     * currentUrl, so the source choice resets. Its first subtitle replaces subtitleUrl only when a
     * subtitle was already set.
     */
    fun playNextEpisode(seekPosition: Long = 0L) {
        val nextEpisode: Episode?
        if (episodePosition < serieItem.seasons!![seasonPosition]?.episodes!!.size - 1 &&
            seasonPosition <= serieItem.seasons!!.size - 1
        ) {
            episodePosition++
            val url = serieItem.seasons?.get(seasonPosition)!!
                .episodes?.get(episodePosition)!!.urls?.get(0)
            currentUrl = url
            if (!url!!.subtitles.isNullOrEmpty()) {
                if (!subtitleUrl.isNullOrEmpty()) subtitleUrl =
                    currentUrl!!.subtitles!![0]?.url.toString()
            }
            nextEpisode = serieItem.seasons?.get(seasonPosition)!!
                .episodes?.get(episodePosition)
        } else {
            // Only reached at the season's last episode, so this condition is true exactly when
            // the current season is the last one.
            if (episodePosition < serieItem.seasons!![seasonPosition]?.episodes!!.size - 1 ||
                seasonPosition >= serieItem.seasons!!.size - 1
            ) {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.not_found_episode_season),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            seasonPosition++
            episodePosition = 0
            val url = serieItem.seasons?.get(seasonPosition)!!
                .episodes?.get(episodePosition)!!.urls?.get(0)
            currentUrl = url
            if (!url!!.subtitles.isNullOrEmpty()) {
                if (!subtitleUrl.isNullOrEmpty()) subtitleUrl =
                    currentUrl!!.subtitles!![0]?.url.toString()
            }
            nextEpisode = serieItem.seasons?.get(seasonPosition)!!
                .episodes?.get(episodePosition)
        }
        // Must be assigned before setupPlayback, which reads episode.urls to validate currentUrl.
        episode = nextEpisode!!
        setupPlayback(seekPosition)
    }

    /**
     * Steps back one episode, or to the last episode of the previous season from episode 0. For
     * example, (2, 0) becomes (1, 7) when season 1 has 8 episodes, and (0, 0) shows a not-found
     * toast. A negative episodePosition also ends in that toast.
     */
    fun playPreviousEpisode(seekPosition: Long = 0L) {
        val previousEpisode: Episode?
        if (episodePosition <= 0 || seasonPosition < 0) {
            if (episodePosition != 0) {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.not_found_episode_season),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (seasonPosition <= 0) {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.not_found_episode_season),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            seasonPosition--
            episodePosition =
                serieItem.seasons?.get(seasonPosition)?.episodes!!.size - 1
            val url = serieItem.seasons?.get(seasonPosition)!!
                .episodes?.get(episodePosition)!!.urls?.get(0)
            currentUrl = url
            if (!url!!.subtitles.isNullOrEmpty()) {
                if (!subtitleUrl.isNullOrEmpty()) subtitleUrl =
                    currentUrl!!.subtitles!![0]?.url.toString()
            }
            previousEpisode = serieItem.seasons?.get(seasonPosition)!!
                .episodes?.get(episodePosition)
        } else {
            episodePosition--
            val url = serieItem.seasons?.get(seasonPosition)!!
                .episodes?.get(episodePosition)!!.urls?.get(0)
            currentUrl = url
            if (!url!!.subtitles.isNullOrEmpty()) {
                if (!subtitleUrl.isNullOrEmpty()) subtitleUrl =
                    currentUrl!!.subtitles!![0]?.url.toString()
            }
            previousEpisode = serieItem.seasons?.get(seasonPosition)!!
                .episodes?.get(episodePosition)
        }
        episode = previousEpisode!!
        setupPlayback(seekPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the DialogTheme style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    lateinit var binding: FragmentExoPlayerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_exo_player, container, false)
        binding = FragmentExoPlayerBinding.bind(view)
        // Registering here means the first onStart finds the subscriber already registered;
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this)
        // Key events reaching the dialog window go to PlayerKeyListener with this fragment.
        dialog?.setOnKeyListener(PlayerKeyListener(this))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // register with the event bus only if not registered yet
        val eventBus = EventBus.getDefault()
        val isRegistered = synchronized(eventBus) {
            eventBus.isRegistered(this)
        }
        if (!isRegistered) {
            EventBus.getDefault().register(this)
        }
        // onViewCreated runs before onStart, so episode and resumePosition are set by now.
        // resumePosition starts from the arguments and onStop updates it, so each restart after
        // onStop seeks back to where playback stopped.
        setupPlayback(resumePosition)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so key events stop arriving while the fragment
        // is not visible.
        EventBus.getDefault().unregister(this)
        // Read before release, since the saved position comes from the live player.
        resumePosition = exoUtil.getCurrentPosition()
        // The callback is static on XGetter; clearing it keeps late lookup results from starting
        // playback on a released player.
        XGetter.onTaskCompleted = null
        exoUtil.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ///////////// PLAYLİST BASLANGIC /////////////
        playerSubtitle = view.requireViewById(R.id.playerSubtitle)
        playerEpisode = view.requireViewById(R.id.playerEpisode)
        subtitleListView = view.requireViewById(R.id.subtitleListView)
        val languageListView: ListView = view.requireViewById(R.id.languageListView)
        val seasonListView: ListView = view.requireViewById(R.id.seasonListView)
        episodeListView = view.requireViewById(R.id.episodeListView)
        listConstraintLayout = view.requireViewById(R.id.list_constraint_layout)
        contentName = view.requireViewById(R.id.contentName)
        btnNext = view.requireViewById(R.id.exoNext)
        btnPrev = view.requireViewById(R.id.exoPrev)
        playerListHeader = view.requireViewById(R.id.exo_player_list_header)


        // The subtitle list is shown (or not-found told) and the episode list filled by their listeners.
        playerSubtitle.setOnClickListener(SubtitleClickListener(this))
        playerEpisode.setOnClickListener(EpisodeSetupClickListener(this))

        vodVm.getSubtitles().observe(viewLifecycleOwner, SubtitlesStateObserver(this))
        xGetter = XGetter(requireContext())
        // The "episode" argument is required; a missing one throws here.
        episode = requireArguments().getParcelable<Episode>("episode")!!
        val episodes = requireArguments().get("episodeList")
        if (episodes != null) {
            episodeList = episodes as List<Episode>
        }
        val sourcePosition: Int = requireArguments().getInt("seriesSourcePosition")
        // getInt yields 0 when "seriesSourcePosition" is absent, so the first source is used by
        // default.
        currentUrl = episode.urls?.get(sourcePosition)
        val dataListParcelable = requireArguments().getParcelable<Data>("seriesItem")
        // Without a "seriesItem" argument serieItem stays uninitialized, and reading its title
        // below throws.
        if (dataListParcelable != null) {
            serieItem = dataListParcelable
        }
        val url = requireArguments().getString("subtitle")
        if (url != null) {
            subtitleUrl = url
        }

        val season = requireArguments().getInt("seasonPosition")
        val episode1 = requireArguments().getInt("episodePosition")
        this.seasonPosition = season
        this.episodePosition = episode1
        // For example, seasonPosition 0 and episodePosition 2 display "Title | Season 1 | Episode
        // 3".
        contentName.text =
            "${serieItem.title}${" | Season "}${seasonPosition + 1}${" | Episode "}${episodePosition + 1}"
        if (Timber.treeCount() > 0) Timber.d("subtitle -> $subtitleUrl")
        val subtitleIndex = requireArguments().getInt("subtitlePosition")
        if (Timber.treeCount() > 0) Timber.d("heySubtitlePosition: $subtitleIndex")
        playFromScratch = requireArguments().getBoolean("playFromScratch", true)
        if (Timber.treeCount() > 0) Timber.d("play from scratch: $playFromScratch")
        savedPosition = requireArguments().getLong("seriesLastPosition")
        // Playing from scratch forces 0. Otherwise a saved position above five seconds is resumed,
        // and a shorter one such as 4000 leaves resumePosition at its current value.
        if (playFromScratch) {
            resumePosition = 0
        } else if (savedPosition > 5000L) {
            resumePosition = savedPosition
        }
        // Set before onStart's first setupPlayback, so the first prepared stream already has the
        // subtitle.
        if (subtitleUrl.isNotEmpty()) exoUtil.setSubtitle(subtitleUrl)
        subtitleListView.onItemClickListener = SourceItemClickListener(this)
        // The listeners step the episode and rewrite the title line.
        btnNext.setOnClickListener(NextEpisodeClickListener(this))
        btnPrev.setOnClickListener(PreviousEpisodeClickListener(this))
        // Started once per view creation and tied to lifecycleScope, so the save loop ends when
        // the fragment is destroyed.
        saveLastDuration()
    }

    /** The episode list's coroutine: shown for a few seconds, then hidden again. */
    suspend fun showEpisodeList() {
        // show the episode list for a few seconds, then hide it again
        listConstraintLayout.show()
        episodeListView.show()
        playerListHeader.show()
        playerListHeader.text = getString(R.string.please_select_episode)
        episodeListView.requestFocus()
        // Scrolls the list to the episode now playing.
        episodeListView.setSelection(episodePosition)
        // If the calling coroutine is cancelled during this delay, the hide calls below never run.
        delay(6000)
        listConstraintLayout.hide()
        episodeListView.hide()
        playerListHeader.hide()
    }

    /**
     * EventBus calls this for each posted KeyEventData while the fragment is registered. A repeat
     * count of 0 marks the first press, so holding Enter or centre shows the controller once
     * rather than on every repeat.
     */
    @Subscribe
    fun onKeyDown(event: KeyEventData) {
        val keyCode = event.keyCode
        print(keyCode)
        val firstEvent = (event.keyEvent?.repeatCount ?: 0) == 0
        when (keyCode) {
            KeyEvent.KEYCODE_2 -> if (Timber.treeCount() > 0) Timber.d(" \u0130K\u0130YE G\u0130RD\u0130")
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> if (firstEvent) {
                binding.exoPlayerView.showController()
            }
        }
    }

    /**
     * Acts only on key release: search is consumed by returning true, and back dismisses the
     * dialog but still returns false.
     */
    @SuppressLint("RestrictedApi")
    val keyListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        if (event.action == KeyEvent.ACTION_UP) {
            val unicodeChar = event.getUnicodeChar(event.metaState)
            // if you want disabled search button
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return@OnKeyListener true
            }
            // use to exit
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
        }
        false
    }

    /**
     * currentUrl is kept only while it belongs to the current episode. After a manual episode
     * change, a source from the old episode falls back to the first URL. The callback is installed
     * on every call and captures position, so redirects and link lists resume at that position.
     * Errors and empty lists reload the first URL through exoVm without an observer here.
     */
    fun setupPlayback(position: Long) {
        val url = (currentUrl?.takeIf { episode.urls?.contains(it) == true }
            ?: episode.urls?.get(0))?.url
        if (url != null) {
            playUrl(url, position)
        }
        XGetter.onTaskCompleted = object : OnTaskCompleted {
            override fun onRedirect(url: String?) {
                if (url != null) {
                    playUrl(url, position)
                }
            }

            override fun onError() {
                val mUrl = episode.urls?.get(0)?.url
                if (mUrl != null) {
                    exoVm.loadUrls(mUrl)
                    if (Timber.treeCount() > 0) Timber.d(mUrl)
                }
            }

            override fun onTaskCompleted(list: ArrayList<XModel>?, multipleQuality: Boolean) {
                // A null list throws here; a non-empty one is passed to showQualityChoices with
                // the same position.
                if (list!!.size != 0) {
                    if (multipleQuality) {
                        for (xModel in list) {
                            val link = xModel.url
                        }
                    }
                    showQualityChoices(list, position)
                } else {
                    val mUrl = episode.urls?.get(0)?.url
                    if (mUrl != null) {
                        exoVm.loadUrls(mUrl)
                        if (Timber.treeCount() > 0) Timber.d(mUrl)
                    }
                }
            }
        }
    }

    fun playUrl(url: String, position: Long) {
        try {
            // When find returns false, the episode's first URL is loaded again and
            // PlaybackRetryObserver watches the result. An exception takes the same path without
            // an observer.
            if (!xGetter.find(url)) {
                //////// YENİ BAGLANTIDAN OYNAT ///////////
                val mUrl = episode.urls?.get(0)?.url
                if (mUrl != null) {
                    // Bound to viewLifecycleOwner, so the retry observer stops when the view is
                    // destroyed.
                    exoVm.loadUrls(mUrl).asLiveData()
                        .observe(viewLifecycleOwner, PlaybackRetryObserver(this, position))
                    if (Timber.treeCount() > 0) Timber.d(mUrl)
                }
            }
        } catch (ex: Exception) {
            //////// YENİ BAGLANTIDAN OYNAT ///////////
            val mUrl = episode.urls?.get(0)?.url
            if (mUrl != null) {
                exoVm.loadUrls(mUrl)
                if (Timber.treeCount() > 0) Timber.d(mUrl)
            }
        }

    }

    /**
     * A URL of the form "a***b" plays "a" and sets subtitleUrl to "b". A trailing "***" yields an
     * empty subtitle, and anything after a second separator is ignored.
     */
    fun playFromUrl(url: String, position: Long) {
        var mUrl = url
        // a source may carry its subtitle after a "***" separator
        if (mUrl.contains("***")) {
            val player = mUrl.split("***")
            val (urlReg, subtitle) = player.toTypedArray()
            mUrl = urlReg
            subtitleUrl = subtitle
        }
        if (Timber.treeCount() > 0) Timber.d("URL2 : $mUrl")
        // URL, context, playlist items and view must all be set before prepare, which builds
        // playback from them.
        exoUtil.setUrl(mUrl)
        exoUtil.context = requireContext()
        exoUtil.playlistItems = sourceModels
        exoUtil.playerView = binding.exoPlayerView
        exoUtil.prepare()
        // Seeking is skipped for 0, so fresh starts play from the beginning.
        if (position != 0L) exoUtil.seekTo(position)
    }

    /**
     * Takes XModel or GetUrl lists. Null or empty input retries the first URL while
     * sourceAttemptCount differs from the URL count, and otherwise shows a source error. With
     * three URLs, a count of 3 gives the error. Entries without a quality are left out of
     * usableSources, so three links with one quality among them skip the dialog and play the first
     * link directly.
     */
    fun <T> showQualityChoices(links: List<T>?, position: Long) {
        var url = ""
        val usableSources = ArrayList<String>()
        if (links.isNullOrEmpty()) {
            val firstUrl = episode.urls?.get(0)?.url
            if (!firstUrl.isNullOrEmpty()) {
                if (sourceAttemptCount != episode.urls?.size) {
                    val message = requireContext().getString(R.string.moving_to_next_source)
                    showToast(message)
                    exoVm.loadUrls(firstUrl).asLiveData()
                        .observe(viewLifecycleOwner, PlaybackStartObserver(this, position))
                    return
                }
            }
            val message = requireContext().getString(R.string.source_error)
            showToast(message)
        } else {
            // Only the first element decides the list type: a list of XModel feeds sourceModels, and a
            // list of GetUrl clears them so exoUtil is not handed models from an earlier list.
            if (links[0] is XModel) {
                sourceModels = links as List<XModel>
                for (link in links as List<XModel>) {
                    link.quality?.let { usableSources.add(it) }
                }
            } else if (links[0] is GetUrl) {
                sourceModels = null
                for (link in links as List<GetUrl>) {
                    link.quality?.let { usableSources.add(it) }
                }
            }

            // The dialog is offered only when at least two qualities are known.
            if (usableSources.size > 1) {
                if (windowFeatureRequested) {
                    qualityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    windowFeatureRequested = false
                }
                // Not cancelable, so outside touches do nothing; back is handled by the key
                // listener below, which dismisses on release.
                qualityDialog.setCancelable(false)
                qualityDialog.setContentView(R.layout.dialog_vod_quality)
                qualityDialog.window?.setWindowAnimations(R.style.DialogAnimation)
                qualityDialog.window?.setBackgroundDrawableResource(R.drawable.shape_quality_radius)
                val sourceListView: ListView =
                    qualityDialog.requireViewById(R.id.vod_dialog_quality_listview)
                qualityAdapter = VodQualityAdapter(requireContext(), usableSources)
                sourceListView.adapter = qualityAdapter
                // The click listener gets the original links, the quality labels and the position,
                // so the chosen row can be mapped back to its link.
                sourceListView.onItemClickListener =
                    SerieSourceClickListener(links, this, usableSources, url, position)

                val onKeyListener =
                    DialogInterface.OnKeyListener { d: DialogInterface, _: Int, event: KeyEvent ->
                        if (event.action == KeyEvent.ACTION_UP) {
                            val keyCode = event.keyCode
                            val unicodeChar = event.getUnicodeChar(event.metaState)
                            // use to exit
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                d.dismiss()
                            }
                        }
                        false
                    }
                qualityDialog.setOnKeyListener(onKeyListener)
                // Skips showing when the fragment is no longer attached, for example when lookup
                // results arrive late.
                if (isAdded) qualityDialog.show()
            } else {
                val isSeriesSource =
                    links[0] is XModel
                if (isSeriesSource) {
                    if (usableSources.isNotEmpty()) usableSources[0]
                    url = (links[0] as XModel).url
                    setModelPlayback(links[0] as XModel, position)
                } else {
                    // A GetUrl with a null url maps to an empty string, and then nothing is
                    // played.
                    val link = (links[0] as GetUrl?)?.url ?: ""
                    if (link != "") {
                        if (usableSources.isNotEmpty()) usableSources[0]
                        url = link
                        playFromUrl(link, position)
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a null model or a model without a URL.
     */
    fun setModelPlayback(modelSeries: XModel?, position: Long) {
        if (modelSeries?.url != null) {
            playFromUrl(modelSeries.url, position)
        }
    }

    /**
     * Every three seconds, stores the series id, the current season and episode indices, the
     * player position and the duration as a SeriesInfo. The duration is 0 when exoUtil has no
     * player. The id must be non-null or the loop throws. The loop only ends when lifecycleScope
     * is cancelled.
     */
    private fun saveLastDuration() {
        lifecycleScope.launch {
            while (true) {
                val seq = SeriesInfo(
                    null,
                    serieItem.id?.toLong()!!,
                    seasonPosition,
                    episodePosition,
                    exoUtil.getCurrentPosition(),
                    exoUtil.exoPlayer?.duration ?: 0L
                )
                seriesVm.saveLastPosition(seq)
                delay(3000)
            }
        }
    }
}
