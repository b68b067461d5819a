/*
 * Shows one movie's details in a full-screen dialog and lets the user pick a source and a
 * subtitle, then play, resume or favourite it. onViewCreated reads movieItem from the arguments,
 * requests its detail from vodVM and observes the result. It also builds the playback bundle from
 * the recently watched position and wires every button. setupSubtitles rebuilds the subtitle list
 * from movieUrl and preselects an entry from the saved VOD language. The listener classes share
 * state with the fragment through the public fields currentUrl, movieUrl, subtitleLanguage and the
 * position fields.
 */
package com.welvania.iptv.ui.view.vod.vodinfo

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.StringPool
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import app.data.Resource
import app.ui.binding.FragmentVodInfoBinding
import app.prefs.PrefsUtils
import app.player.sources.adapter.MovieSourceListAdapter
import app.player.sources.adapter.MovieSubtitleListAdapter
import com.welvania.iptv.ui.view.vod.VodVM
import app.util.hide
import app.util.show
import app.vod.info.*
import app.vod.info.ResumeClickListener as PlayFromScratchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import timber.log.Timber

class VodInfoFragment : Hilt_VodInfoFragment() {

    /**
     * Scoped to the nav_graph back-stack entry, so fragments in that graph share this VodVM
     * instance.
     */
    val vodVM by navGraphViewModels<VodVM>(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Set by setupSubtitles to the url of the subtitle matching the saved language, and left empty
     * when none matches.
     */
    var subtitleLanguage: String = ""
    lateinit var movieItem: MovieList.Data
    lateinit var binding: FragmentVodInfoBinding
    @JvmField
    var movieUrl: MovieList.Data.Url? = null
    /**
     * An index into the list that starts with the Off entry, so a source's first subtitle has
     * index 1.
     */
    var resSubtitlePosition: Int? = null
    @JvmField
    var playbackPosition: Int = 0
    lateinit var dralatraLanguages: List<DralatraLanguage>
    lateinit var subtitleAdapter: MovieSubtitleListAdapter
    lateinit var urlAdapter: MovieSourceListAdapter
    /**
     * Installed on the dialog in onCreateView.
     */
    val keyListener: DialogInterface.OnKeyListener = BackKeyListener(this@VodInfoFragment)
    /** The source the play buttons send to the player, and its index in the source list. */
    @JvmField var currentUrl: MovieList.Data.Url? = null
    /**
     * Zero-based, while the label adds one: position 0 shows "Source 1".
     */
    @JvmField var selectedUrlPosition: Int = 0
    @JvmField var subtitlePosition: Int = 0
    @JvmField var subtitleUrl: String = ""

    /** Makes currentUrl the shown source: its label and its subtitles. */
    fun updateCurrentSource() {
        movieUrl = currentUrl
        // For example, position 2 with subtitles gives "Source 3(subtitled)", with no space before
        // the bracket.
        binding.titleView.text = "Source ${selectedUrlPosition + 1}" + if (currentUrl?.subtitles.isNullOrEmpty()) "" else "(subtitled)"
        // setupSubtitles reads movieUrl, so movieUrl must be assigned before this call.
        setupSubtitles()
    }

    fun populateSubtitles() = setupSubtitles()

    fun bindMovieData() = getDralatraMovieData()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.VodTheme)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vod_info, container, false)
        binding = FragmentVodInfoBinding.bind(view)
        dialog?.setOnKeyListener(keyListener)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the loading flag that onViewCreated set to true.
        vodVM.loadingState.value = false
    }

    fun setupSubtitles() {
        val subtitles = ArrayList<MovieList.Data.Subtitle>()
        // First entry turns subtitles off
        subtitles.add(0, MovieList.Data.Subtitle("-2121", getString(R.string.off)))
        // The change-subtitle button is visible only when the current source has at least one
        // subtitle.
        if (movieUrl != null && movieUrl!!.subtitles != null && movieUrl!!.subtitles!!.isNotEmpty()) {
            for (i in 0 until movieUrl!!.subtitles!!.size) {
                subtitles.add(movieUrl!!.subtitles?.get(i)!!)
            }
            binding.changeSubtitleButton.show()
        } else {
            binding.changeSubtitleButton.hide()
        }
        // The list shows the source's subtitles by language name, whether or not one is in the saved VOD language.
        if (this::dralatraLanguages.isInitialized) {
            subtitleAdapter = MovieSubtitleListAdapter(requireContext(), subtitles, dralatraLanguages)
            binding.subtitleList.adapter = subtitleAdapter
        }
        val lastVodLanguage = PrefsUtils.getPrefs(requireContext()).getString("lastVodLanguage", "")
        val json = PrefsUtils.json
        // The saved language is stored as DralatraLanguage JSON, and only its id is used.
        val languageId = json.decodeFromString<DralatraLanguage>(lastVodLanguage!!).id
        // An id of null or -1 skips the preselection.
        if (languageId != null && languageId != -1) {
            // Every matching subtitle is visited, so when several match, the last one sets the
            // position and subtitleLanguage.
            subtitles.forEachIndexed { index, subtitle ->
                if (subtitle.languageId?.toInt() == languageId) {
                    resSubtitlePosition = index
                    val selectedSubtitle = subtitles[resSubtitlePosition!!]
                    subtitleLanguage = selectedSubtitle.url.toString()
                    if (this::dralatraLanguages.isInitialized) {
                        // The adapter is rebuilt with the matched index until a language with the
                        // subtitle's id is found. That language's name becomes the button text. If
                        // none is found, the text is the languageId of the adapter's first item.
                        for (dralatraLanguage in dralatraLanguages) {
                            subtitleAdapter = MovieSubtitleListAdapter(requireContext(), subtitles, dralatraLanguages)
                            subtitleAdapter.position = index
                            subtitleAdapter.notifyDataSetChanged()
                            binding.subtitleList.adapter = subtitleAdapter
                            if (dralatraLanguage.id == selectedSubtitle.languageId?.toInt()) {
                                binding.changeSubtitleButton.text = dralatraLanguage.name.toString()
                                break
                            }
                            binding.changeSubtitleButton.text =
                                (subtitleAdapter.getItem(0) as MovieList.Data.Subtitle).languageId
                        }
                    }
                }
            }
        }
        // The listeners are reassigned on every call, so each source change keeps them bound to
        // the fresh list.
        binding.changeSubtitleButton.setOnClickListener(SubtitleListClickListener(this@VodInfoFragment))
        binding.subtitleList.onItemClickListener = SubtitleItemClickListener(this@VodInfoFragment)
    }

    fun getDralatraMovieData() {
        binding.tmdbMovie = null
        binding.movie = movieItem
        binding.poster = movieItem.poster
        // The poster is also used as the backdrop.
        binding.backdrop = movieItem.poster
        // Joins the genre names with ", ", for example "Action, Drama". It throws if genres, a
        // genre or a name is null.
        val stringCommaGenre = movieItem.genres!!.joinToString { it!!.name!! }
        binding.genres = stringCommaGenre
        binding.vodInfoContainer.show()
        binding.frameProgressBar.hide()
    }

    fun observeMovieData() {
        binding.vodInfoContainer.hide()
        binding.frameProgressBar.show()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        vodVM.movieDetail.observe(viewLifecycleOwner, VodInfoStateObserver(this@VodInfoFragment))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        vodVM.loadingState.value = true
        binding.description.movementMethod = ScrollingMovementMethod()
        // Dispatched to Main rather than run inline, so focus is requested after onViewCreated
        // returns.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.playButton.requestFocus()
        }
        try {
            requireArguments().getInt("movieId")
            movieItem = requireArguments().getParcelable("movieItem")!!
            // Posts an empty success placeholder before the real request. postValue delivers it to
            // observers on the main thread later.
            vodVM.movieDetail.postValue(Resource.success(MovieList.Data(emptyList(),"", "", emptyList(), "", emptyList(), 0, 0.0, 0, "", "", "", "", emptyList(), "", "", false)))
            vodVM.getMovieDetail(movieItem.id.toString())
            observeMovieData()
        } catch (ex: Exception) {
            // Failures while reading arguments or requesting detail are only logged.
            Timber.e(ex)
        }
        lifecycleScope.launch {
            // Looks up this movie's recently watched entry.
            val recentlyWatched = vodVM.vodRepo.vodDao.getRecent(movieItem.id?.toLong()!!)
                // The bundle copies the subtitle values as they are when this coroutine runs.
                val newPlaybackBundle = bundleOf(
                    StringPool.movieItem() to movieItem,
                    StringPool.subtitle() to subtitleLanguage,
                    StringPool.subtitlePosition() to resSubtitlePosition,
                    StringPool.currentSourcePosition() to playbackPosition
                )
            val recentKey = StringPool.movieLastPosition()
            // Resume is offered only for a stored position of at least 5000. For example, 4999
            // stores 0 and hides the button.
            if (recentlyWatched != null && recentlyWatched.position >= 5000L) {
                newPlaybackBundle.putLong(recentKey, recentlyWatched.position)
                binding.resumeButton.show()

            } else {
                newPlaybackBundle.putLong(recentKey, 0L)
                binding.resumeButton.hide()
            }
            // The play and resume listeners receive the same Bundle instance.
            binding.playButton.setOnClickListener(PlayClickListener(newPlaybackBundle, this@VodInfoFragment))
            binding.resumeButton.setOnClickListener(PlayFromScratchListener(newPlaybackBundle, this@VodInfoFragment))
            // The favourite listener is attached only after the recent-watch lookup completes.
            binding.favoriteButton.setOnClickListener(FavoriteClickListener(this@VodInfoFragment))
        }
        binding.sourceList.setOnItemClickListener(VodInfoSourceClickListener(this@VodInfoFragment))
        binding.sourceButton.setOnClickListener(SourceListClickListener(this@VodInfoFragment))
        binding.sourceButton.setOnFocusChangeListener(VodInfoFocusListener(this@VodInfoFragment))
        binding.changeSubtitleButton.setOnFocusChangeListener(SubtitleListFocusListener(this@VodInfoFragment))
        // The language list is observed here. setupSubtitles builds its adapter only once
        // dralatraLanguages is set.
        vodVM.getLanguageList().observe(viewLifecycleOwner, LanguageListObserver(this@VodInfoFragment))
        // The icon starts from the flag on the passed movieItem.
        val isFavorite = movieItem.isFavorite
        when (isFavorite) {
            true -> binding.favInfoIcon.show()
            false -> binding.favInfoIcon.hide()
        }
    }

}
