/*
 * Shows a video-on-demand screen with a list of genres beside a grid of movies that is filled page
 * by page. Clicking a genre clears the grid, builds a query with dralatraRequestDependency that
 * depends on the genre id (-1, -2 favourites, -3 a list read from the local DAO, any other id that
 * genre), and hands it to vodVM.getMovieList. The observers registered in onViewCreated then put
 * the lists that vodVM publishes into the two adapters. Grid selection and scrolling raise
 * currentPage and ask for the next page of the same kind, reading currentGenre, vodIdList and
 * ctwVodIds, which clickGenre and the observers keep up to date. onKeyDown maps remote keys to
 * dialogs, favourite toggling, genre wrap-around and switching between the genre list and the
 * grid.
 */
package com.welvania.iptv.ui.view.vod

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.GridView
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.network.dralatra.DralatraRequest
import com.welvania.iptv.data.local.entity.Favorite
import app.ui.binding.FragmentVodBinding
import app.ui.binding.VodSnackbarLayoutBinding
import app.iptv.core.event.KeyEventData
import app.prefs.PrefsUtils
import app.ui.vod.adapter.FavoriteMovieAdapter
import app.ui.vod.adapter.GenreListAdapter
import app.vod.listeners.VodBackPressCallback
import app.vod.listeners.VodItemClickListener
import app.tv.core.util.favouriteMoviesQuery
import app.tv.core.util.genreMoviesQuery
import app.util.gone
import app.tv.core.util.moviesQuery
import app.util.navigateSafe
import app.util.ViewUtils.focusListItem as selectPosition
import app.util.visible
import com.StringPool
import com.google.android.material.snackbar.Snackbar
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import timber.log.Timber

@AndroidEntryPoint
class VodFragment : Hilt_VodFragment<FragmentVodBinding>(R.layout.fragment_vod) {

    /**
     * Every query builder below is given this request helper as its first argument.
     */
    @Inject
    lateinit var dralatraRequestDependency: DralatraRequest
    @Inject
    lateinit var vodAdapter: FavoriteMovieAdapter
    @Inject
    lateinit var vodGenreAdapter: GenreListAdapter
    /**
     * Created and started in onViewCreated, restarted by clickGenre and cancelled by the movies
     * observer, so it must be assigned before the first genre click.
     */
    lateinit var loadingTimer: CountDownTimer
    /**
     * Scoped to the nav_graph back stack entry, so its lists and the live flag are shared with the
     * dialogs and the detail screen reached from here.
     */
    val vodVM: VodVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    /**
     * Set to true when the grid gains focus; the left key uses it to decide whether to bring the
     * genre list back.
     */
    var isVerticalTextVisible = false
    private var isGenreFocused = false
    /**
     * Stays -1 until the genre list reports a selection.
     */
    var selectedGenrePosition = -1
    /**
     * Starts at -1, which the favourite key's range check rejects, so that key does nothing until
     * a grid item has been selected.
     */
    private var selectedVodPosition = -1
    /**
     * Filled by the favVodIds observer and joined with commas into favourites queries; it stays
     * empty until that observer fires.
     */
    private var vodIdList: List<Long> = emptyList()
    /**
     * The placeholder id -100 matches none of the special ids, so paging before any click falls to
     * the plain genre branch with "-100".
     */
    var currentGenre: DralatraGenreListItem = DralatraGenreListItem(-100, "", ArrayList())
    /**
     * One-based, reset to 1 by clickGenre and raised by the paging listeners before each request.
     */
    var currentPage: Int = 1
    var totalItems = 1
    /**
     * Recomputed on each grid selection from totalItems; for example, 45 items gives 45 / 20 + 1 =
     * 3 pages.
     */
    var totalPages = 1
    private val counter = AtomicInteger()
    /**
     * Holds the coroutine that collects the -3 list; clickGenre cancels it first, so at most one
     * such collection runs.
     */
    private var ctwJob: Job? = null
    /**
     * Comma-joined vod ids from the latest DAO emission, reused when the -3 list loads further
     * pages.
     */
    private var ctwVodIds = ""

    private val genreItemClickListener =
        AdapterView.OnItemClickListener { _, _, position, _ ->
            clickGenre(position)
        }

    /**
     * Steps run in this order: start the loading timer, stop any running -3 collection, mark the
     * row in the genre adapter, then empty the movie lists so the new genre's pages do not mix
     * with the old ones.
     */
    fun clickGenre(position: Int) {
        loadingTimer.start()
        ctwJob?.cancel()
        vodGenreAdapter.position = position
        vodGenreAdapter.notifyDataSetChanged()
        val emptyItems = ArrayList<MovieList.Data>()
        vodVM.movieDataList = emptyItems
        vodVM.movies.value = emptyItems
        // Detaching the adapter lets the movies observer attach it again once the first page of
        // the new genre arrives.
        binding.vodGridView.adapter = null
        // position must index an existing row of vodGenreAdapter.items.
        val selectedGenre = vodGenreAdapter.items[position]
        when (selectedGenre.id) {
            -1 -> {
                val searchMovieQuery = moviesQuery(dralatraRequestDependency, 1)
                vodVM.getMovieList(searchMovieQuery)
            }

            -2 -> {
                // The one-second delay comes before vodIdList is read, so the ids sent are
                // whatever the favVodIds observer has stored by then.
                lifecycleScope.launch {
                    // Favourites are only requested while the favourites row is the clicked genre
                    if (position == 1) {
                        delay(1000)
                        val favMovieQuery = favouriteMoviesQuery(
                            dralatraRequestDependency,
                            1,
                            vodIdList.joinToString(StringPool.comma2())
                        )
                        vodVM.getMovieList(favMovieQuery)
                    }
                }
            }

            -3 -> {
                print("CTW")
                // collect never returns by itself, so this job stays active until the next
                // clickGenre cancels it.
                ctwJob = lifecycleScope.launch {
                    val resultado = vodVM.vodRepo.vodDao.getCtwMovies()
                    // Every emission from the DAO sends the query again. Collection lasts until
                    // another genre is clicked.
                    resultado.collect { ctwMovies ->
                        ctwVodIds = ctwMovies.joinToString(",") { it.vodId.toString() }
                        // The ids go in as multipleGenres with an empty genre id; for example, DAO
                        // rows with vodId 5 and 9 send "5,9".
                        val ctwQuery = genreMoviesQuery(
                            dralatraRequestDependency,
                            1,
                            "",
                            multipleGenres = ctwVodIds
                        )
                        vodVM.getMovieList(ctwQuery)
                    }
                }
            }

            else -> {
                // Any other id is sent as a string genre filter for page 1.
                val genreIdQuery = genreMoviesQuery(
                    dralatraRequestDependency, 1,
                    selectedGenre.id.toString()
                )
                vodVM.getMovieList(genreIdQuery)
            }
        }
        binding.mGenreItem = selectedGenre

        // Takes the first localised name whose language equals the device language code, such as
        // "de", and otherwise falls back to name; names may be null, but its entries must not be,
        // because of the !!.
        val languageName = selectedGenre.names?.find {
            it!!.language == Locale.getDefault().language
        }?.name ?: selectedGenre.name

        binding.title = languageName.toString()
        // Both filters are decoded from JSON stored in preferences under lastVodYear and
        // lastVodLanguage, which must already hold valid values.
        binding.mYearItem = PrefsUtils.json.decodeFromString<DralatraYear>(
            PrefsUtils.get(requireContext()).getString("lastVodYear", "")!!
        )

        binding.mLanguageItem = PrefsUtils.json.decodeFromString<DralatraLanguage>(
            PrefsUtils.get(requireContext()).getString("lastVodLanguage", "")!!
        )
        // Forces data binding to evaluate all expressions again, so the new genre, title, year and
        // language are drawn together.
        binding.invalidateAll()
        // Stored as JSON so the genreList observer in onViewCreated can decode it and restore this
        // row.
        PrefsUtils.get(requireContext()).edit {
            putString("lastVodGenrePosition", PrefsUtils.json.encodeToString(position))
        }
        // Set last because the paging listeners read currentGenre and currentPage to continue this
        // genre from page 2.
        currentGenre = selectedGenre
        currentPage = 1
    }

    private val genreSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Feeds the wrap-around checks for the up and down keys.
            selectedGenrePosition = position
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Up and down keys wrap around only while this flag is true.
     */
    private val genreFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            isGenreFocused = true
        } else {
            isGenreFocused = false
        }
    }

    /**
     * When the collapsed vertical label gets focus, it is swapped back for the genre list and
     * focus moves to the list.
     */
    private val textViewOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            isVerticalTextVisible = false
            binding.vodVerticalText.gone()
            binding.vodGenres.visible()
            lifecycleScope.launch {
                binding.vodGenres.requestFocus()
            }
        }
    }

    private val vodItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
        val bundle = Bundle().apply {
            putInt("vodPosition", selectedVodPosition)
        }
        navigateSafe(R.id.action_vodFragment_to_vodDetailFragment, bundle)
    }

    /**
     * Pages once the last loaded item becomes visible and more than 11 items are loaded; for
     * example, 20 loaded items with first 12 and 8 visible gives 20 >= 20, so page 2 is asked for.
     * There is no totalPages check on this path.
     */
    private val gridScrollListener = object : AbsListView.OnScrollListener {
        override fun onScroll(
            view: AbsListView?,
            firstVisibleItem: Int,
            visibleItemCount: Int,
            totalItemCount: Int
        ) {
            if (firstVisibleItem + visibleItemCount >= totalItemCount &&
                totalItemCount > 11
            ) {

                currentPage++

                val query = when (currentGenre.id) {
                    -1 -> {
                        moviesQuery(dralatraRequestDependency, currentPage)
                    }

                    -2 -> {
                        lifecycleScope.launch {
                            val favMovieQuery = favouriteMoviesQuery(
                                dralatraRequestDependency,
                                currentPage,
                                vodIdList.joinToString(",")
                            )
                            vodVM.getMovieList(favMovieQuery)
                        }
                        // The favourites request is sent from the coroutine, so return skips the
                        // shared vodVM.getMovieList(query) call below.
                        return
                    }

                    else -> {
                        genreMoviesQuery(
                            dralatraRequestDependency, currentPage,
                            currentGenre.id.toString()
                        )
                    }
                }
                vodVM.getMovieList(query)
            }
        }

        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

    }

    /**
     * Remembers the selection in fields and preferences, shows it as a one-based page number, and
     * loads more items when the selection is close to the end.
     */
    private val gridViewOnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            selectedVodPosition = position
            val preferences = PrefsUtils.get(requireContext())
            val positionJson = PrefsUtils.json.encodeToString(position)
            // Saved as JSON under the key that StringPool.lastVodPosition() returns.
            preferences.edit { putString(StringPool.lastVodPosition(), positionJson) }

            val pageOfPosition = position / 20
            totalPages = (totalItems / 20) + 1

            // The number is only written once the grid has child views.
            if (binding.vodGridView.childCount != 0) {
                binding.setPageNumber("${position + 1}")
            }
            // Load the next page when the selection nears the end of the loaded items
            if (position > vodAdapter.count - 11 && currentPage < totalPages) {
                // For example, with 20 items loaded, selecting position 10 passes 10 > 9, and with
                // currentPage 1 < 3 it asks for page 2. currentPage rises on each qualifying
                // selection until it reaches totalPages.
                currentPage++
                when (currentGenre.id) {
                    -1 -> {
                        val nextPageQuery = moviesQuery(dralatraRequestDependency, currentPage)
                        vodVM.getMovieList(nextPageQuery)
                    }

                    -2 -> {
                        lifecycleScope.launch {
                            val favMovieQuery = favouriteMoviesQuery(
                                dralatraRequestDependency,
                                currentPage,
                                vodIdList.joinToString(",")
                            )
                            vodVM.getMovieList(favMovieQuery)
                        }
                    }

                    -3 -> {
                        // Reuses the ids from the latest -3 DAO emission for the later pages.
                        val ctwQuery = genreMoviesQuery(
                            dralatraRequestDependency,
                            currentPage,
                            "",
                            multipleGenres = ctwVodIds
                        )
                        vodVM.getMovieList(ctwQuery)
                    }

                    else -> {
                        val query = genreMoviesQuery(
                            dralatraRequestDependency, currentPage,
                            currentGenre.id.toString()
                        )
                        vodVM.getMovieList(query)
                        // The query is only logged when a Timber tree is planted.
                        if (Timber.treeCount() > 0) {
                            Timber.d(null as Throwable?, query.toString())
                        }
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            if (Timber.treeCount() > 0) {
                Timber.d(null as Throwable?, StringPool.nothingSelected2())
            }
        }

    }

    /**
     * Does nothing on the iptv_tablet flavour; on any other flavour it shows or hides the
     * page-number block.
     */
    private fun setPageNoVisibility(show: Boolean) {
        if (FLAVOR != "iptv_tablet") {
            if (show) {
                binding.pageNoConstraint.visible()
            } else {
                binding.pageNoConstraint.gone()
            }
        }
    }

    /**
     * Builds a Snackbar with empty text and a transparent, unpadded background, then inserts the
     * inflated custom layout at child index 0 so it comes first in the Snackbar layout. The local
     * binding hides the fragment's binding inside this method.
     */
    private fun showFavSnackbar(vod: MovieList.Data, message: String) {
        val snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_LONG)
        val binding = VodSnackbarLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(binding.root, 0)
        binding.data = vod
        binding.message = message
        snackbar.show()
    }

    /**
     * Marks the grid side as active; the page number is set here only for position 0, and the
     * selection listener sets it for other positions.
     */
    private val gridFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            isVerticalTextVisible = true
            setPageNoVisibility(true)
            when ((v as GridView).selectedItemPosition) {
                0 -> binding.setPageNumber("${v.selectedItemPosition + 1}")

            }
        } else {
            setPageNoVisibility(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this ties the callback to the fragment's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this, VodBackPressCallback(this))
    }

    /**
     * Registers the observers first, then creates the loading timer, then attaches the listeners.
     * Two separate observers watch movies: one fills the grid and the other stops the loading
     * indicator.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result comes back through favVodIds, which is observed next.
        vodVM.getFavVodIdsForFavIcon()

        vodVM.favVodIds.observe(viewLifecycleOwner) { vodIdList = it }
        vodVM.genreList.observe(viewLifecycleOwner) {
            // A null data field is treated as an empty genre list, and the adapter is set again on
            // each emission.
            vodGenreAdapter.setItems(it.data.orEmpty())
            binding.vodGenres.adapter = vodGenreAdapter
        }
        vodVM.movies.observe(viewLifecycleOwner) {
            vodAdapter.setItems(it)
            // Puts the adapter back after clickGenre detached it, so a new genre starts from a
            // freshly attached grid.
            if (binding.vodGridView.adapter == null) {
                binding.vodGridView.adapter = vodAdapter
            }
        }
        vodVM.totalItems.observe(viewLifecycleOwner) { totalItems = it }
        // The language and year dialogs ask for the shown genre to be loaded again with their filter.
        vodVM.live.observe(viewLifecycleOwner) {
            // vodGenreAdapter.position becomes 0 or more only after a genre click. The flag is
            // reset before reloading so that the same true value, delivered again to a new
            // observer, does not reload once more.
            if (it == true && vodGenreAdapter.position >= 0) {
                vodVM.live.value = false
                clickGenre(vodGenreAdapter.position)
            }
        }
        vodVM.movies.observe(viewLifecycleOwner) {
            loadingTimer.cancel()
            binding.progress.gone()
        }
        // On each emission the saved genre position is decoded from preferences, which must
        // already hold it from an earlier clickGenre, and is used to select and scroll the list.
        vodVM.getGenreList().observe(viewLifecycleOwner) {
            // Restore the last selected genre
            lifecycleScope.launch {
                binding.vodGenres.setSelection(
                    PrefsUtils.json.decodeFromString<Int>(
                        PrefsUtils.get(requireContext()).getString("lastVodGenrePosition", "")!!
                    )
                )
                binding.vodGenres.smoothScrollToPositionFromTop(
                    PrefsUtils.json.decodeFromString<Int>(
                        PrefsUtils.get(requireContext()).getString("lastVodGenrePosition", "")!!
                    ),
                    PrefsUtils.json.decodeFromString<Int>(
                        PrefsUtils.get(requireContext()).getString("lastVodGenrePosition", "")!!
                    ),
                    0
                )
            }
        }
        // Runs for 3000 ms with 1000 ms ticks, and hides the progress view if no movie list has
        // cancelled it first.
        loadingTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                binding.progress.gone()
            }
        }.start()

        with(binding) {
            vodGenres.onItemClickListener = genreItemClickListener
            vodGenres.onItemSelectedListener = genreSelectedListener
            vodGenres.onFocusChangeListener = genreFocusChangeListener
            vodVerticalText.onFocusChangeListener = textViewOnFocusChangeListener
            // Grid clicks are handled by VodItemClickListener, which receives this fragment.
            vodGridView.onItemClickListener = VodItemClickListener(this@VodFragment)
            vodGridView.onItemSelectedListener = gridViewOnItemSelectedListener
            vodGridView.onFocusChangeListener = gridFocusChangeListener
            // These header touch handlers act only on ACTION_UP and return true, so they use up
            // every touch event.
            header.searchSAC.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    navigateSafe(R.id.action_vodFragment_to_vodSearchFragment)
                }
                true
            }
            header.favourites.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    navigateSafe(R.id.action_vodFragment_to_vodLanguageDialog)
                }
                true
            }
            header.backBtn4.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                true
            }
            // Uses up all touches without doing anything.
            header.llFav4.setOnTouchListener { _, _ -> true }
            // Returns false, so normal touch handling still runs after the focus request.
            vodVerticalText.setOnTouchListener { v, _ ->
                v.requestFocus()
                false
            }

            // The tablet flavour hides the favourites header and the page number.
            when (FLAVOR) {
                "iptv_tablet" -> {
                    header.llFav4.gone()
                    pageNoConstraint.gone()
                    vodGridView.setOnScrollListener(gridScrollListener)
                }

                "iptv" -> {
                }
            }

            // Same end-of-list paging rule as gridScrollListener, with an early return on the
            // iptv_tablet flavour.
            vodGridView.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScroll(
                    view: AbsListView?,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                    // On this flavour the grid pages from its selection listener, not from scrolling.
                    if (FLAVOR == "iptv_tablet") {
                        return
                    }

                    if (firstVisibleItem + visibleItemCount >= totalItemCount &&
                        totalItemCount > 11
                    ) {

                        currentPage++

                        val query = when (currentGenre.id) {
                            -1 -> {
                                moviesQuery(dralatraRequestDependency, currentPage)
                            }

                            -2 -> {
                                lifecycleScope.launch {
                                    val favMovieQuery = favouriteMoviesQuery(
                                        dralatraRequestDependency,
                                        currentPage,
                                        vodIdList.joinToString(",")
                                    )
                                    vodVM.getMovieList(favMovieQuery)
                                }
                                return
                            }

                            else -> {
                                genreMoviesQuery(
                                    dralatraRequestDependency,
                                    currentPage,
                                    currentGenre.id.toString()
                                )
                            }
                        }
                        vodVM.getMovieList(query)
                    }
                }

                override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {

                }

            })
        }
    }

    /**
     * Reacts only to ACTION_DOWN. Each number key 1 to 4 shares its action with one coloured
     * programme key.
     */
    override fun onKeyDown(event: KeyEventData) {
        if (event.keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_HOME -> {
                    // Finishes this activity and all activities below it with the same affinity.
                    requireActivity().finishAffinity()
                }

                KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PROG_RED -> {
                    navigateSafe(R.id.action_vodFragment_to_vodLanguageDialog)
                }

                KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PROG_GREEN -> {
                    navigateSafe(R.id.action_vodFragment_to_yearDialogFragment)
                }

                KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_PROG_YELLOW -> {
                    navigateSafe(R.id.action_vodFragment_to_vodSearchFragment)
                }

                KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_PROG_BLUE -> {
                    // Ignored unless a loaded grid item is selected; selectedVodPosition starts at
                    // -1.
                    if (selectedVodPosition !in 0 until vodAdapter.count) return
                    val item = vodAdapter.getItem(selectedVodPosition)

                    // The old state decides which branch runs below. The item is flipped and the
                    // grid redrawn at once, before the database call in the coroutine finishes.
                    val toggleFav = item.isFavorite

                    item.isFavorite = !toggleFav

                    vodAdapter.notifyDataSetChanged()

                    lifecycleScope.launch {
                        if (toggleFav) {
                            // item.id must be non-null here and on the save path.
                            vodVM.removeFavourite(item.id!!.toLong())

                            showFavSnackbar(
                                item,
                                getString(R.string.removed_from_fav)
                            )
                        } else {
                            vodVM.saveFavourite(Favorite(vodId = item.id?.toLong()!!))

                            showFavSnackbar(
                                item,
                                getString(R.string.added_to_fav)
                            )
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Wrap from the first genre to the last one
                    if (selectedGenrePosition == 0 && isGenreFocused) {
                        // focusListItem is called with the lifecycle scope and the row to select.
                        selectPosition(lifecycleScope, binding.vodGenres, vodGenreAdapter.count - 1)
                    }
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Wrap from the last genre to the first one
                    if (selectedGenrePosition == vodGenreAdapter.count - 1 && isGenreFocused) {
                        selectPosition(lifecycleScope, binding.vodGenres, 0)
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Restores the genre list only while the progress view is shown or the grid is
                    // not visible; otherwise the key is ignored here.
                    if (isVerticalTextVisible) {
                        if (binding.progress.visibility != View.VISIBLE && binding.vodGridView.visibility == View.VISIBLE) {
                            return
                        }
                        isVerticalTextVisible = false
                        binding.vodGenres.visible()
                        binding.vodVerticalText.gone()
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Collapses the genre list into the vertical label and moves focus into the
                    // grid.
                    if (binding.vodVerticalText.visibility != View.VISIBLE) {
                        binding.vodVerticalText.visible()
                        binding.vodGenres.gone()
                        binding.vodGridView.requestFocus()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Fixed at compile time; every flavour check in this class compares against this value.
         */
        private const val FLAVOR = "iptv_tablet"
    }
}
