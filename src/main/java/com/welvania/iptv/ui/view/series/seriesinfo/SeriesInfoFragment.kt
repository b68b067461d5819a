/*
 * Shows one series in a dialog and drives its pickers. onViewCreated binds the list item, wires
 * the buttons and lists to listener objects, then asks SeriesVM for the detail. The first matching
 * detail replaces the item and starts the watch-history collection, whose first value registers
 * the language-list observer. The list setups chain from season to episode to source, each
 * clamping or resetting the positions after it. launchEpisodePlayer packs those positions into the
 * player's arguments.
 */
package com.welvania.iptv.ui.view.series.seriesinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.iptv.core.data.local.entity.FavSeries
import app.player.sources.adapter.EpisodeListAdapter
import app.player.sources.adapter.SeasonListAdapter
import app.player.sources.adapter.SourceListAdapter
import app.player.sources.adapter.SubtitleListAdapter
import app.tv.iptv.data.model.history.SeriesInfo
import app.ui.binding.FragmentSeriesInfoBinding
import app.ui.series.info.flow.EpisodeItemClickListener
import app.ui.series.info.flow.EpisodeListFocusListener
import app.ui.series.info.flow.PanelHideClickListener
import app.ui.series.info.flow.PanelShowClickListener
import app.ui.series.info.flow.SeasonItemClickListener
import app.ui.series.info.flow.SeasonListFocusListener
import app.ui.series.info.flow.SeriesInfoCollector
import app.ui.series.info.flow.SeriesInfoFavoriteClickListener
import app.ui.series.info.flow.SeriesInfoFlow
import app.ui.series.info.flow.SeriesInfoKeyListener
import app.ui.series.info.flow.SeriesInfoLanguageObserver
import app.ui.series.info.flow.SourceItemClickListener
import app.ui.series.info.flow.SourceListFocusListener
import app.ui.series.info.flow.SubtitleItemClickListener
import app.ui.series.info.flow.SubtitleListFocusListener
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.series.Data
import com.welvania.iptv.api.models.dralatra.series.Episode
import com.welvania.iptv.ui.view.series.SeriesVM
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Series details: the series with its seasons, episodes, sources and subtitles, the favourite
 * toggle, and play from the start or continue from the watch history. Opened from the series grid
 * and the series search with the list item under "seriesItem"; the seasons come with the detail.
 */
class SeriesInfoFragment : Hilt_SeriesInfoFragment() {
    /**
     * Scoped to nav_graph, so the same SeriesVM and its last seriesDetail are shared with the
     * other series screens of the graph. It is built with the factory from the Hilt base.
     */
    val seriesVM: SeriesVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    lateinit var binding: FragmentSeriesInfoBinding
    lateinit var seriesItem: Data
    lateinit var dralatraLanguages: List<DralatraLanguage>
    lateinit var seriesWatchHistory: SeriesInfo
    lateinit var seasonAdapter: SeasonListAdapter
    lateinit var episodeAdapter: EpisodeListAdapter
    lateinit var seriesUrlAdapter: SourceListAdapter
    lateinit var subtitleAdapter: SubtitleListAdapter

    @JvmField var seasonPosition = 0
    /**
     * Index into the chosen season's episodes, reset to 0 by setupEpisodeList when out of range.
     * It is zero-based, so 0 is shown as "Episode 1".
     */
    @JvmField var episodePosition = 0
    /** The chosen source (its subtitles fill the subtitle list). */
    @JvmField var subtitleListPosition = 0
    /** The chosen subtitle, -1 for none. */
    @JvmField var subtitlePosition = -1
    /** The chosen subtitle's language. */
    @JvmField var subtitle = ""
    /** Arguments kept for the player; the history collector puts "seriesLastPosition" here. */
    @JvmField val savedArguments = Bundle()

    /**
     * Set once the first matching detail has been taken, so later detail values do not restart the
     * history collection.
     */
    private var listsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_series_info, container, false)
        binding = FragmentSeriesInfoBinding(null, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dialog is null when the fragment is not shown as a dialog, and then no key listener is
        // set.
        dialog?.setOnKeyListener(SeriesInfoKeyListener(this))
        // Throws when there are no arguments or no "seriesItem" entry, so every route here must
        // supply the item.
        seriesItem = requireArguments().getParcelable("seriesItem")!!
        binding.setSeries(seriesItem)
        binding.seasonButton.setOnClickListener(SeasonListFocusListener(this))
        binding.episodeButton.setOnClickListener(EpisodeListFocusListener(this))
        binding.sourceButton.setOnClickListener(SourceListFocusListener(this))
        binding.changeSubtitleButton.setOnClickListener(SubtitleListFocusListener(this))
        binding.playButton.setOnClickListener(PanelShowClickListener(this))
        binding.continueButton.setOnClickListener(PanelHideClickListener(this))
        binding.favButton.setOnClickListener(SeriesInfoFavoriteClickListener(this))
        binding.seriesSeasonListview.onItemClickListener = SeasonItemClickListener(this)
        binding.seriesEpisodeListview.onItemClickListener = EpisodeItemClickListener(this)
        binding.seriesSourceListview.onItemClickListener = SourceItemClickListener(this)
        binding.seriesSubtitleListview.onItemClickListener = SubtitleItemClickListener(this)
        showFavourite()
        binding.playButton.requestFocus()
        // The list item has no seasons: the detail brings them.
        seriesVM.seriesDetail.observe(viewLifecycleOwner, Observer { detail ->
            if (detail == null || detail.id != seriesItem.id || listsReady) return@Observer
            // The detail replaces the list item but keeps the item's isFav, so the favourite label
            // stays as the grid showed it.
            seriesItem = detail.copy(isFav = seriesItem.isFav)
            binding.setSeries(seriesItem)
            collectWatchHistory()
        })
        // The observer is registered before the request. The id check skips a detail left in the
        // shared view model by another series: opening series 7 after series 5 ignores 5's
        // redelivered detail until 7's arrives.
        seriesVM.getSeriesDetail(seriesItem.id.toString())
    }

    /**
     * The watch history sets the season and episode to resume; the lists are built once its first
     * value has come, then the language list labels the series' language.
     */
    private fun collectWatchHistory() {
        // Set before the coroutine starts, so a second detail value arriving meanwhile cannot
        // launch a second collector.
        listsReady = true
        viewLifecycleOwner.lifecycleScope.launch {
            // onEach runs before the collector for every value, so on the first history value the
            // language observer is registered before SeriesInfoCollector handles it. The !! throws
            // if the series has no id.
            SeriesInfoFlow(seriesVM.seriesRepository.getSeriesWatchHistory(seriesItem.id!!.toLong()), this@SeriesInfoFragment)
                .onEach { startLists() }
                .collect(SeriesInfoCollector(this@SeriesInfoFragment))
        }
    }

    private var listsStarted = false

    private fun startLists() {
        // One-shot guard: the language list is observed once per fragment instance, even though
        // every history value calls here.
        if (listsStarted) return
        listsStarted = true
        seriesVM.getLanguageList().observe(viewLifecycleOwner, SeriesInfoLanguageObserver(this))
    }

    fun setupSeasonList() {
        // Null seasons are dropped before indexing. For example, a history pointing at season
        // index 3 of a two-season series falls back to index 0.
        val seasons = seriesItem.seasons.orEmpty().filterNotNull()
        if (seasonPosition !in seasons.indices) seasonPosition = 0
        seasonAdapter = SeasonListAdapter(requireContext(), seasons)
        seasonAdapter.position = seasonPosition
        binding.seriesSeasonListview.adapter = seasonAdapter
        if (seasons.isNotEmpty()) binding.seasonButton.text = "Season " + seasons[seasonPosition].number
    }

    fun setupEpisodeList() {
        val episodes = currentEpisodes()
        if (episodePosition !in episodes.indices) episodePosition = 0
        episodeAdapter = EpisodeListAdapter(requireContext(), episodes)
        episodeAdapter.position = episodePosition
        binding.seriesEpisodeListview.adapter = episodeAdapter
        binding.episodeButton.text = "Episode " + (episodePosition + 1)
        // Rebuilding the episode list always rebuilds the source list, which resets the source and
        // subtitle choices.
        setupSeriesUrlList()
    }

    fun setupSeriesUrlList() {
        val urls = currentEpisode()?.urls.orEmpty().filterNotNull()
        // Source and subtitle choices start over for the new episode: first source, no subtitle
        // (-1), empty language.
        subtitleListPosition = 0
        subtitlePosition = -1
        subtitle = ""
        seriesUrlAdapter = SourceListAdapter(requireContext(), urls)
        seriesUrlAdapter.position = 0
        binding.seriesSourceListview.adapter = seriesUrlAdapter
        // The label describes source 1 only, the one now selected. It reads "Source1" if that
        // source's subtitle list is null or empty, otherwise "Source1(subtitled)".
        binding.sourceButton.text = if (urls.firstOrNull()?.subtitles.isNullOrEmpty()) "Source1" else "Source1(subtitled)"
        binding.changeSubtitleButton.text = getString(R.string.series_subtitle)
    }

    fun setupSubtitleList() {
        // Takes the subtitles of the source at subtitleListPosition; an index past the last source
        // gives an empty list.
        val subtitles = seriesUrlAdapter.urls.getOrNull(subtitleListPosition)?.subtitles.orEmpty().filterNotNull()
        subtitleAdapter = SubtitleListAdapter(requireContext(), subtitles, null)
        binding.seriesSubtitleListview.adapter = subtitleAdapter
    }

    /** The episodes of the chosen season. */
    fun currentEpisodes(): List<Episode> =
        seriesItem.seasons.orEmpty().getOrNull(seasonPosition)?.episodes.orEmpty().filterNotNull()

    /**
     * Null when the season has no episode at episodePosition, in which case launchEpisodePlayer
     * does nothing.
     */
    fun currentEpisode(): Episode? = currentEpisodes().getOrNull(episodePosition)

    /**
     * Opens the player on the chosen episode and source: from the start ([playFromScratch]) or
     * from the position the watch history holds.
     */
    fun launchEpisodePlayer(playFromScratch: Boolean) {
        val episode = currentEpisode() ?: return
        // A negative adapter position, such as -1, is treated as the first source.
        val source = seriesUrlAdapter.position.coerceAtLeast(0)
        // With subtitlePosition -1 no subtitle is found, so the player gets an empty string.
        val subtitleUrl = seriesUrlAdapter.urls.getOrNull(source)?.subtitles?.getOrNull(subtitlePosition)?.url ?: ""
        // Copying savedArguments keeps the keys written below out of it while carrying over what
        // the history collector stored.
        val args = Bundle(savedArguments)
        args.putParcelable("episode", episode)
        args.putParcelableArrayList("episodeList", ArrayList(currentEpisodes()))
        args.putInt("seriesSourcePosition", source)
        args.putParcelable("seriesItem", seriesItem)
        args.putString("subtitle", subtitleUrl)
        args.putInt("seasonPosition", seasonPosition)
        args.putInt("episodePosition", episodePosition)
        args.putInt("subtitlePosition", subtitlePosition)
        args.putBoolean("playFromScratch", playFromScratch)
        findNavController().navigate(R.id.serieExoPlayerFragment, args)
    }

    /** Stores or removes the favourite; [wasFavorite] is the state before the click. */
    fun addToFav(wasFavorite: Boolean) {
        // The label is refreshed from seriesItem.isFav, while the stored change below follows
        // wasFavorite.
        showFavourite()
        // Launched in the fragment's lifecycleScope rather than the view's, so the write is
        // cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch {
            if (!wasFavorite) seriesVM.addFavSeries(FavSeries(seriesId = seriesItem.id!!.toLong()))
            else seriesVM.removeFavSeries(seriesItem.id!!.toLong())
        }
    }

    private fun showFavourite() {
        binding.favButton.text = getString(if (seriesItem.isFav) R.string.removed_from_fav_action else R.string.series_favourite)
    }
}
