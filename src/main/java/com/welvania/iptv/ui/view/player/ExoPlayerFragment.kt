/*
 * Plays a movie's stream inside a dialog-styled fragment. onViewCreated reads the movie, subtitle,
 * chosen source and saved position from the arguments, and each onResume passes that source to
 * playUrl. playUrl first asks XGetter for the links; if that fails, resolveUrl loads them through
 * ExoVM, and an observer hands the resulting list to playModels. playModels offers a quality
 * dialog when several qualities exist, otherwise it plays the first entry through preparePlayer,
 * which configures the injected player and seeks to the start position. While resumed, a loop
 * stores watch progress in the database every three seconds.
 */
package com.welvania.iptv.ui.view.player

import com.htetznaing.xgetter.XGetter
import com.htetznaing.xgetter.model.XModel
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ListView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.movies.GetUrl
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import com.welvania.iptv.data.local.entity.WatchProgress
import app.ui.binding.FragmentExoPlayerBinding
import app.player.VideoPlayer as ExoUtil
import app.player.listeners.*
import app.player.sources.adapter.MovieSubtitleListAdapter
import com.welvania.iptv.ui.view.vod.VodVM
import app.ui.vod.quality.VodQualityAdapter
import com.welvania.iptv.utils.addDpadNavigation
import app.util.showMessage
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ExoPlayerFragment : Hilt_ExoPlayerFragment() {

    /**
     * Scoped to the navigation graph, so this instance is shared with the other destinations of
     * R.id.nav_graph instead of belonging to this fragment alone.
     */
    private val exoVM by navGraphViewModels<ExoVM>(R.id.nav_graph) { defaultViewModelProviderFactory }
    val vodVM by navGraphViewModels<VodVM>(R.id.nav_graph) { defaultViewModelProviderFactory }
    lateinit var binding: FragmentExoPlayerBinding
    lateinit var movie: MovieList.Data
    /**
     * When true, onViewCreated resets lastPosition to 0 and the saved position from the arguments
     * is ignored.
     */
    var playFromScratch: Boolean = true
    @Inject
    lateinit var exoUtil: ExoUtil
    var subtitle: String = ""
    lateinit var subtitleAdapter: MovieSubtitleListAdapter
    var currentUrl: String = ""
    lateinit var xGetter: XGetter
    /**
     * Start position in milliseconds that every onResume passes to playUrl and to the XGetter
     * callback.
     */
    var lastPosition: Long = 0
    val qualityDialog: Dialog by lazy { Dialog(requireContext(), R.style.DialogTheme) }
    /**
     * Set by playModels to the XModel list, or to null for GetUrl lists, and given to the player
     * as playlistItems in preparePlayer.
     */
    var models: List<XModel>? = null
    lateinit var subtitleListView: ListView
    lateinit var languageListView: ListView
    lateinit var seasonListView: ListView
    lateinit var episodeListView: ListView
    lateinit var listConstraintLayout: ConstraintLayout
    lateinit var episodeButton: AppCompatImageButton
    lateinit var subtitleButton: AppCompatImageButton
    @JvmField
    var subtitleIndex = 0
    var savedDuration = 0L
    lateinit var btnNext: ImageButton
    lateinit var btnPrev: ImageButton
    lateinit var contentName: AppCompatTextView
    @JvmField
    var selectedUrl: MovieList.Data.Url? = null
    lateinit var languages: List<DralatraLanguage>

    @SuppressLint("RestrictedApi")
    private val keyListener: DialogInterface.OnKeyListener = PlayerEpisodeKeyListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, so the dialog picks up DialogTheme.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView: View = inflater.inflate(R.layout.fragment_exo_player, container, false)
        binding = FragmentExoPlayerBinding.bind(mView)
        // The safe call leaves the listener unset when no dialog exists.
        dialog?.setOnKeyListener(keyListener)
        return binding.root
    }


    /**
     * Falls back to resolveUrl when find returns false or throws; when find returns true nothing more
     * happens here.
     */
    fun playUrl(url: String, pos: Long) {
        try {
            if (!xGetter.find(url)) {
                resolveUrl(url, pos)
            }
        } catch (ex: Exception) {
            resolveUrl(url, pos)
        }
    }


    fun resolveUrl(linkUrl: String, pos: Long) {
        // Loads only while sources are listed and not all have been tried; with 3 urls and
        // subtitleIndex 3 it falls through to the error.
        if (!movie.urls.isNullOrEmpty() && subtitleIndex != movie.urls?.size) {
            exoVM.loadUrls(linkUrl).asLiveData()
                .observe(viewLifecycleOwner, PlayerSourceObserver(this, pos))
            return
        }
        showMessage(this, "Source Error")
    }

    /**
     * The element type is decided by the first item only; entries with a null quality are left out
     * of urlList, so the dialog shows only labelled choices.
     */
    fun <T> playModels(model: List<T>?, pos: Long) {
        // A shared holder, so MovieSourceClickListener writes to the same object that this method
        // fills.
        val url = Ref.ObjectRef<String>()
        url.element = ""
        val urlList = arrayListOf<String>()
        if (!model.isNullOrEmpty()) {
            if (model[0] is XModel) {
                models = model as List<XModel>?
                (model as List<XModel>).forEach { item ->
                    item.quality?.let {
                        urlList.add(it)
                    }
                }
            } else if (model[0] is GetUrl) {
                models = null
                (model as List<GetUrl>).forEach { item ->
                    item.quality?.let {
                        urlList.add(it)
                    }
                }
            }
            // Two or more qualities, for example 480p and 720p, let the user choose; the click
            // listener gets the list, the labels and the start position.
            if (urlList.size > 1) {
                try {
                    // The lazy dialog is reused, and requesting a window feature after content was
                    // set throws, so on later calls the error is only logged.
                    qualityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                } catch (ex: Exception) {
                    Timber.e(ex.cause)
                }
                qualityDialog.setCancelable(false)
                qualityDialog.setContentView(R.layout.dialog_vod_quality)
                qualityDialog.window?.setWindowAnimations(R.style.DialogAnimation)
                qualityDialog.window?.setBackgroundDrawableResource(R.drawable.shape_quality_radius)
                val qualityListView: ListView =
                    qualityDialog.requireViewById(R.id.vod_dialog_quality_listview)
                qualityListView.adapter = VodQualityAdapter(requireContext(), urlList)
                qualityListView.onItemClickListener =
                    MovieSourceClickListener(model, this, urlList, url, pos)
                val keyListener: DialogInterface.OnKeyListener = PlayerDialogKeyListener(this)
                qualityDialog.setOnKeyListener(keyListener)
                // Keeps the dialog from being shown once the fragment has left its activity, for
                // example when links arrive late.
                if (this.isAdded)
                    qualityDialog.show()
            } else {
                // Zero or one quality: the first entry plays directly with no dialog.
                if (model[0] is XModel) {
                    if (urlList.isNotEmpty()) {
                        val quality: String = urlList[0]
                    }
                    url.element = (model[0] as XModel).url
                    playFromModel(model[0] as XModel, pos)
                } else {
                    val urlStr = (model[0] as GetUrl?)?.url ?: ""

                    if (urlStr != "") {
                        if (urlList.isNotEmpty()) {
                            val quality: String = urlList[0]
                        }
                        url.element = urlStr
                        preparePlayer(urlStr, pos)
                    }
                }
            }
        } else {
            // Reached with a null or empty list.
            if (!movie.urls.isNullOrEmpty()) {
                if (subtitleIndex != movie.urls?.size) {
                    // Nothing to play here, try the next source of the movie; PlayerSourceObserver
                    // counts it and selects it when its links arrive. At urls.size the error is shown.
                    resolveUrl(movie.urls?.get(subtitleIndex)?.url ?: url.element, pos)
                    return
                }
            }
            showMessage(this, "Source Error")
        }
    }

    /**
     * Does nothing when the model or its url is null.
     */
    fun playFromModel(xModel: XModel?, pos: Long) {
        if (xModel?.url != null) {
            preparePlayer(xModel!!.url, pos)
        }
    }


    /**
     * Reconfigures the same injected player on every call: address, context, playlist and view,
     * then prepare.
     */
    fun preparePlayer(xUrl: String, pos: Long) {
        currentUrl = xUrl
        // The part after "***" is not part of the playable address
        if (xUrl.contains("***")) {
            // For "a***b" the player receives "a".
            val xArr = xUrl.split("***").toTypedArray()
            currentUrl = xArr[0]
            val pw = xArr[1]
        }
        exoUtil.apply {
            setUrl(currentUrl)
            context = requireContext()
            playlistItems = models
            playerView = binding.exoPlayerView
            prepare()
            // A position of 0 starts from the beginning without a seek.
            if (pos != 0L) {
                seekTo(pos)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        exoUtil.pause()
        // The callback is static, so clearing it keeps results that arrive while paused from
        // reaching this fragment; onResume installs it again.
        XGetter.onTaskCompleted = null
    }

    override fun onResume() {
        super.onResume()
        val localPrev = lastPosition
        // Same trimming as preparePlayer, applied to the stored argument so it persists.
        if (selectedUrl?.url?.contains("***") == true) {
            val xArr = selectedUrl!!.url?.split("***")?.toTypedArray()
            selectedUrl!!.url = xArr?.get(0)
            val pw = xArr?.get(1)
        }
        selectedUrl?.url?.let { playUrl(it, localPrev) }
        // Results of lookups started by playUrl play from the same start position.
        XGetter.onTaskCompleted = PlayerUrlCallback(this, localPrev)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        episodeButton = view.requireViewById(R.id.playerEpisode)
        subtitleButton = view.requireViewById(R.id.playerSubtitle)
        subtitleListView = view.requireViewById(R.id.subtitleListView)
        languageListView = view.requireViewById(R.id.languageListView)
        seasonListView = view.requireViewById(R.id.seasonListView)
        episodeListView = view.requireViewById(R.id.episodeListView)
        listConstraintLayout = view.requireViewById(R.id.list_constraint_layout)
        btnNext = view.requireViewById(R.id.exoNext)
        btnPrev = view.requireViewById(R.id.exoPrev)
        contentName = view.requireViewById(R.id.contentName)
        btnNext.addDpadNavigation()
        btnPrev.addDpadNavigation()
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        vodVM.getSubtitles().observe(viewLifecycleOwner, PlayerSubtitleObserver(this))

        xGetter = XGetter(requireContext())
        // Missing "movieItem" or "subtitle" arguments throw here through the non-null assertions.
        movie =
            requireArguments().getParcelable<MovieList.Data>("movieItem")!!
        subtitle = requireArguments().getString("subtitle")!!
        // If reading fails, selectedUrl stays null and onResume starts nothing.
        try {
            selectedUrl =
                requireArguments().getParcelable<MovieList.Data.Url>("currentUrl")
        } catch (e: Exception) {
            showMessage(this, getString(R.string.playback_error))
            Timber.e(e)
        }
        playFromScratch = requireArguments().getBoolean("playFromScratch", true)
        savedDuration = requireArguments().getLong("movieLastPosition")

        // Resuming with a saved 3000 ms keeps lastPosition at 0, while 12000 ms resumes at 12000.
        if (!playFromScratch) {
            if (savedDuration > 5000) {
                lastPosition = savedDuration
            }
        } else {
            lastPosition = 0
        }
        contentName.text = movie.title
        if (subtitle.isNotEmpty()) {
            // Set before any source is prepared, so the first playback already carries the
            // subtitle.
            exoUtil.setSubtitle(subtitle)
        }

        subtitleListView.onItemClickListener = PlayerItemClickListener(this)

        // Stores the playback progress every 3 seconds
        viewLifecycleOwner.lifecycleScope
            .launchWhenResumed {
            // launchWhenResumed suspends the loop while the fragment is not resumed and cancels it
            // with the view; the duration falls back to 0 when no player exists.
            while (true) {
                    val watchProgress = WatchProgress(
                        null,
                        movie.id!!.toLong(),
                        exoUtil.getCurrentPosition(),
                        exoUtil.exoPlayer?.duration ?: 0L
                    )
                    vodVM.vodRepo.vodDao.saveDuration(watchProgress)
                delay(3000)
            }
        }


    }



}
