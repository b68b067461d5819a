/*
 * Shows a paged grid of series next to a genre list, and sends each genre choice, page request and
 * favourite change to the nav-graph-scoped SeriesVM. The results come back through the observers
 * registered in onViewCreated. clickGenre builds a query from the genre id (-1, -2, -3 or a real
 * id), clears the old list and requests page 1. It also stores the genre position in preferences,
 * which the genre-list observer reads back to reselect that genre when the view is created again.
 * Later pages are requested from grid selection or, because FLAVOR is fixed to "iptv_tablet", from
 * scrolling. The paging listeners read selectedGenre and the favourite key reads seriesAdapter, so
 * those must be initialised before grid events arrive.
 */
package com.welvania.iptv.ui.view.series

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.network.dralatra.DralatraRequest
import app.ui.binding.SeriesFragmentBinding
import app.ui.binding.SeriesSnackbarLayoutBinding
import app.iptv.core.db.local.dao.FavSeriesQueryCallable
import app.iptv.core.data.local.entity.FavSeries
import app.iptv.core.event.KeyEventData
import app.prefs.getPreferences as appPreferences
import app.prefs.json as prefsJson
import app.ui.series.handlers.FavIconObserver
import app.iptv.core.ui.view.series.FavSeriesCollector
import app.ui.series.handlers.GenreItemClickListener
import app.ui.series.handlers.SeriesBackPressCallback
import app.ui.series.handlers.SeriesCountObserver
import app.ui.series.handlers.SeriesErrorObserver
import app.ui.series.handlers.SeriesHeaderTouchListener
import app.ui.series.handlers.SeriesItemClickListener
import app.iptv.core.ui.view.series.SeriesListObserver
import app.ui.series.handlers.SeriesLoadingTimer
import app.ui.series.handlers.SeriesTouchListener
import app.ui.series.handlers.VerticalTextTouchListener
import app.ui.series.handlers.VerticalTouchListener
import app.ui.series.handlers.ViewStateObserver
import app.ui.adapter.series.GenreAdapter
import app.ui.adapter.series.SeriesAdapter
import app.iptv.core.util.favSeriesQuery
import app.util.hideView
import app.util.navigateTo
import app.iptv.core.util.selectListItem
import app.iptv.core.util.selectListPosition
import app.iptv.core.util.seriesQuery
import app.iptv.core.util.seriesQueryByGenre
import app.util.show
import com.StringPool
import com.google.android.material.snackbar.Snackbar
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.series.Data
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import com.rediptv.plus.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SeriesFragment: Hilt_SeriesFragment<SeriesFragmentBinding>(R.layout.fragment_series) {

    /**
     * Passed to every query builder that this fragment calls.
     */
    @Inject
    lateinit var dralatraRequestDependency: DralatraRequest

    /**
     * Assigned only in clickGenre, and its id decides which query the paging listeners build: -1
     * builds the plain series query, -2 the favourites query, and any other id a genre query.
     */
    lateinit var selectedGenre: DralatraGenreListItem

    /**
     * The paging check and the favourite toggle read this, so it must be initialised before the
     * grid reports a selection.
     */
    lateinit var seriesAdapter: SeriesAdapter

    /**
     * Rebuilt each time the genre list arrives; clickGenre and the up and down keys depend on that
     * having happened.
     */
    lateinit var seriesGenreAdapter: GenreAdapter

    var isGenreListFocused = false

    var isGenreListHidden = false

    lateinit var loadingTimer: CountDownTimer

    /**
     * -1 means no grid item is selected yet, and the favourite key does nothing while it is -1.
     */
    var selectedGridPosition = -1

    /**
     * Stays -1 until the genre list reports a selection; the refresh observer only reloads once it
     * is 0 or more.
     */
    var selectedGenrePosition = -1

    /**
     * One-based and reset to 1 by clickGenre; the paging listeners advance it before requesting
     * the page.
     */
    var currentPage = 1

    /**
     * Divided into 20-item pages to get maxPage.
     */
    var totalItemCount = 1

    var maxPage = 1

    lateinit var favSeries: List<Long>

    /**
     * Holds the watch-history collection so that a new click can cancel it before another
     * collector starts.
     */
    private var historyJob: Job? = null

    /**
     * Because it is scoped to the nav graph, cached data such as genreList outlives this
     * fragment's view.
     */
    val seriesVM by navGraphViewModels<SeriesVM>(R.id.nav_graph) { defaultViewModelProviderFactory }

    /**
     * Work launched here is cancelled with the fragment's lifecycle.
     */
    val fragmentScope get() = lifecycleScope

    val genreItemClickListener: AdapterView.OnItemClickListener = GenreItemClickListener(this)

    val seriesGenreItemSelectedListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            selectedGenrePosition = position
        }
        override fun onNothingSelected(adapterview: AdapterView<*>?) { }
    }

    /**
     * Lets the up and down keys wrap only while the genre list itself has focus.
     */
    val genreListFocusChangeListener = object: View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) { when {
            hasFocus -> isGenreListFocused = true
            else -> { isGenreListFocused = false }
        } }
    }

    val seriesItemClickListener: AdapterView.OnItemClickListener = SeriesItemClickListener(this)

    val gridViewOnItemSelectedListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Pages hold 20 series and a partial page counts as one: 45 series gives 3,
            // and exactly 40 gives 2.
            maxPage = maxOf(1, (totalItemCount + 19) / 20)
            selectedGridPosition = position
            // Shown as one-based, so position 0 displays "1".
            if (binding!!.seriesGridView.childCount != 0) binding!!.currentPosition = (position + 1).toString()
            // load the next page once the selection nears the end of the loaded items
            if (position > seriesAdapter.count - 11) {
                // With 45 series maxPage is 3, so no request goes out past page 3.
                if (currentPage == maxPage) return
                currentPage += 1
                val query: Map<String, String>
                when (selectedGenre.id) {
                    -1 -> {
                        query = seriesQuery(this@SeriesFragment, dralatraRequestDependency, currentPage)
                        if (Timber.treeCount() > 0) Timber.d(query.toString())
                    }
                    -2 -> {
                        // The favourites query is sent from a coroutine, and the return skips the
                        // shared request below.
                        fragmentScope.launch {
                            seriesVM.getSeriesList(favSeriesQuery(dralatraRequestDependency, currentPage, favSeries.joinToString(",")))
                        }
                        return
                    }
                    else -> query = seriesQueryByGenre(this@SeriesFragment, dralatraRequestDependency, currentPage, selectedGenre.id.toString())
                }
                seriesVM.getSeriesList(query)
            }
        }
        override fun onNothingSelected(adapterView: AdapterView<*>?) { }
    }

    val textViewOnFocusChangeListener = object: View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // Focus reaching the vertical text opens the genre list again, as a touch on it does,
            // and is passed on to the list.
            if (hasFocus) fragmentScope.launch {
                isGenreListHidden = false
                binding!!.seriesGenres.show()
                binding!!.seriesVerticalText.hideView()
                binding!!.seriesGenres.requestFocus()
            }
        }
    }

    /**
     * The tablet path pages by scrolling instead of by selection; the totalItemCount parameter
     * shadows the field, which is reached through this@SeriesFragment.
     */
    val gridScrollListener = object: AbsListView.OnScrollListener {
        override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            // Fires once the last loaded item is visible and more than 11 items are loaded.
            if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 11) {
                maxPage = maxOf(1, (this@SeriesFragment.totalItemCount + 19) / 20)
                // Also stops while the loaded count is below a full set of pages: on page 2 with
                // 35 items loaded, 35 < 40 blocks the request.
                if (currentPage >= maxPage || totalItemCount < currentPage * 20) return
                currentPage++
                val query: Map<String, String>
                when (selectedGenre.id) {
                    -1 -> {
                        query = seriesQuery(this@SeriesFragment, dralatraRequestDependency, currentPage)
                        if (Timber.treeCount() > 0) Timber.d(query.toString())
                    }
                    -2 -> {
                        fragmentScope.launch {
                            seriesVM.getSeriesList(favSeriesQuery(dralatraRequestDependency, currentPage, favSeries.joinToString(",")))
                        }
                        return
                    }
                    else -> query = seriesQueryByGenre(this@SeriesFragment, dralatraRequestDependency, currentPage, selectedGenre.id.toString())
                }
                seriesVM.getSeriesList(query)
            }
        }
        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this fragment drops it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, SeriesBackPressCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Favourite ids are requested before their observer is attached; observers bound to
        // viewLifecycleOwner detach with the view.
        seriesVM.getFavSeriesIdsForFavIcon()
        seriesVM.favSeriesIds.observe(viewLifecycleOwner, FavIconObserver(this))
        seriesVM.seriesCount.observe(viewLifecycleOwner, SeriesCountObserver(this))
        seriesVM.seriesList.observe(viewLifecycleOwner, SeriesListObserver(this))
        seriesVM.errorMessage.observe(viewLifecycleOwner, SeriesErrorObserver(this))
        seriesVM.isLoading.observe(viewLifecycleOwner, ViewStateObserver(this))
        binding!!.headerBinding.seriesFragmentCategoryName.text = requireContext().getString(R.string.series)
        // Fetches genres only when none are cached in the shared view model.
        if (seriesVM.genreList.value?.data == null) seriesVM.getGenreList()
        seriesVM.genreList.observe(viewLifecycleOwner, Observer { resource ->
            val genres = resource?.data ?: return@Observer
            seriesGenreAdapter = GenreAdapter(requireContext(), genres)
            binding!!.seriesGenres.adapter = seriesGenreAdapter
            // restore the genre that was selected last time
            fragmentScope.launch {
                // Reads back the position that clickGenre saved as JSON.
                val lastGenrePosition = prefsJson.decodeFromString<Int>(
                    appPreferences(requireContext()).getString("lastSeriesGenrePosition", "")!!)
                // clickGenre's -2 branch only loads when selectedGenrePosition is 1, so restoring
                // to position 1 sets it up front.
                if (lastGenrePosition == 1) selectedGenrePosition = 1
                selectListItem(binding!!.seriesGenres, seriesGenreAdapter, lastGenrePosition)
                binding!!.seriesGenres.setSelection(lastGenrePosition)
                binding!!.seriesGenres.smoothScrollToPositionFromTop(lastGenrePosition, lastGenrePosition, 0)
            }
        })
        // The language and year dialogs ask for the selected genre to be loaded again.
        seriesVM.refreshLiveData.observe(viewLifecycleOwner, Observer { if (it == true && selectedGenrePosition >= 0) clickGenre(selectedGenrePosition) })
        // Started here and restarted by every clickGenre.
        loadingTimer = SeriesLoadingTimer(this).start()
        binding!!.run {
            seriesGenres.onItemClickListener = genreItemClickListener
            seriesGenres.onItemSelectedListener = seriesGenreItemSelectedListener
            seriesGenres.setOnFocusChangeListener(genreListFocusChangeListener)
            seriesVerticalText.setOnFocusChangeListener(textViewOnFocusChangeListener)
            seriesGridView.onItemClickListener = seriesItemClickListener
            seriesGridView.onItemSelectedListener = gridViewOnItemSelectedListener
            headerBinding.seriesHeaderLL.setOnTouchListener(SeriesHeaderTouchListener(this@SeriesFragment))
            headerBinding.seriesGenreLayout.setOnTouchListener(SeriesTouchListener(this@SeriesFragment))
            headerBinding.seriesVerticalGenreLayout.setOnTouchListener(VerticalTouchListener(this@SeriesFragment))
            // Returning false leaves the touch unconsumed.
            headerBinding.seriesHeaderOpenSearch.setOnTouchListener { _, _ -> false }
            seriesVerticalText.setOnTouchListener(VerticalTextTouchListener(this@SeriesFragment))
        }

        // FLAVOR is the constant "iptv_tablet", so this hides the favourites header and page
        // counter and attaches the scroll pager.
        when (FLAVOR) {
            "iptv_tablet" -> {
                binding!!.headerBinding.llFav4.hideView()
                binding!!.pageNoConstraint.hideView()
                binding!!.seriesGridView.setOnScrollListener(gridScrollListener)
            }
            "iptv" -> { }
        }
    }

    override fun onKeyDown(event: KeyEventData) {
        // Only key-down actions count. The codes are Android's HOME (3), digits 1–4 (8–11), the
        // red, green, yellow and blue keys (183–186) and D-pad up, down, left and right (19–22).
        if(event.keyEvent!!.action == KeyEvent.ACTION_DOWN) when(event.keyCode) {
            // Closes this activity and every activity below it in the task.
            3 -> requireActivity().finishAffinity()
            // number keys 1-4 and the coloured remote keys
            8, 183 -> navigateTo(R.id.action_seriesFragment_to_seriesLanguageFragment)
            9, 184 -> navigateTo(R.id.action_seriesFragment_to_seriesYearFragment)
            10, 185 -> navigateTo(R.id.action_seriesFragment_to_seriesSearchFragment)
            // Flips the flag and redraws at once, then stores the change; wasFav is taken before
            // the flip and decides between add and remove.
            11, 186 -> {
                if (selectedGridPosition < 0) return
                val item = seriesAdapter.getItem(selectedGridPosition)
                val wasFav = item.isFav
                item.isFav = !wasFav
                seriesAdapter.notifyDataSetChanged()
                fragmentScope.launch {
                    if (!wasFav) {
                        seriesVM.addFavSeries(FavSeries(seriesId = item.id!!.toLong()))
                        showFavSnackbar(item, getString(R.string.added_to_fav))
                    } else {
                        seriesVM.removeFavSeries(item.id!!.toLong())
                        showFavSnackbar(item, getString(R.string.removed_from_fav))
                    }
                }
            }
            // Up on the first genre wraps to the last; with 10 genres, focus moves to index 9.
            19 -> if (selectedGenrePosition == 0 && isGenreListFocused) {
                selectListPosition(fragmentScope, binding!!.seriesGenres, seriesGenreAdapter.count - 1)
            }
            // Down on the last genre wraps back to index 0.
            20 -> if (selectedGenrePosition == seriesGenreAdapter.count - 1 && isGenreListFocused) {
                selectListPosition(fragmentScope, binding!!.seriesGenres, 0)
            }
            21 -> if (isGenreListHidden) {
                // Keeps the list closed while the grid is showing and no progress indicator is
                // visible.
                if (binding!!.progress.visibility != View.VISIBLE && binding!!.seriesGridView.visibility == View.VISIBLE) return
                isGenreListHidden = false
                binding!!.seriesGenres.show()
                binding!!.seriesVerticalText.hideView()
            }
            // Right hides the genre list behind the vertical text and moves focus to the grid.
            22 -> if (binding!!.seriesVerticalText.visibility != View.VISIBLE) {
                binding!!.seriesVerticalText.show()
                binding!!.seriesGenres.hideView()
                binding!!.seriesGridView.requestFocus()
            }
        }
    }

    /**
     * Builds a long snackbar with empty text, clears its background and padding, and inserts the
     * custom layout at index 0, bound to the series and the message.
     */
    fun showFavSnackbar(item: Data, message: String) {
        val snackbar = Snackbar.make(binding!!.root, "", Snackbar.LENGTH_LONG)
        val snackbarBinding = SeriesSnackbarLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        snackbar.view.setBackgroundColor(0)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(snackbarBinding.root, 0)
        snackbarBinding.series = item
        snackbarBinding.message = message
        snackbar.show()
    }

    /**
     * On the tablet flavor the counter stays hidden as set in onViewCreated, so this call changes
     * nothing there.
     */
    fun setPageNoConstraintVisible(isVisible: Boolean) {
        if (FLAVOR != "iptv_tablet") {
            if(isVisible) binding!!.pageNoConstraint.show() else binding!!.pageNoConstraint.hideView()
        }
    }

    /**
     * Needs loadingTimer and seriesGenreAdapter to be set, and position must be a valid index into
     * the genre items.
     */
    fun clickGenre(position: Int) {
        loadingTimer.start()
        seriesGenreAdapter.position = position
        seriesGenreAdapter.notifyDataSetChanged()
        val items = ArrayList<Data>()
        // One new empty list becomes both the stored items and the observed value, so the grid
        // empties before the new page arrives.
        seriesVM.seriesItems = items
        seriesVM.seriesList.value = items
        binding!!.seriesGridView.adapter = null
        val item = seriesGenreAdapter.items[position]
        // For -2 and -3 the map stays empty and is still passed to getSeriesList at the end.
        var query: Map<String, String> = emptyMap()
        when (item.id) {
            -1 -> query = seriesQueryByGenre(this, dralatraRequestDependency, 1, "")
            -2 -> fragmentScope.launch {
                // Loads favourites only when the selected genre position is 1, and waits one
                // second before sending the query.
                if (selectedGenrePosition != 1) return@launch
                delay(1000L)
                val favQuery = favSeriesQuery(dralatraRequestDependency, 1, favSeries.joinToString(StringPool.comma()))
                seriesVM.getSeriesList(favQuery)
            }
            -3 -> {
                // Runs in the view's scope, so collection stops with the view. Room re-runs the id
                // query whenever the table named by StringPool.seriesWatchHistory() changes and
                // hands each result to FavSeriesCollector.
                historyJob?.cancel()
                historyJob = viewLifecycleOwner.lifecycleScope.launch {
                val favSeriesDao = seriesVM.seriesRepository.seriesDao
                val favSeriesSql = RoomSQLiteQuery.acquire(StringPool.selectSeriesIds(), 0)
                CoroutinesRoom.createFlow(favSeriesDao.database, false, arrayOf(StringPool.seriesWatchHistory()),
                    FavSeriesQueryCallable(favSeriesDao, favSeriesSql))
                    .collect(FavSeriesCollector(this@SeriesFragment))
                }
            }
            else -> query = seriesQueryByGenre(this, dralatraRequestDependency, 1, item.id.toString())
        }
        binding!!.genre = item
        // Picks the name whose language matches the device: on a device set to "de" the "de" entry
        // wins, and otherwise item.name is used.
        val translatedName = item.names?.firstOrNull { it!!.language == Locale.getDefault().language }?.name
        binding!!.genreName = (translatedName ?: item.name).toString()
        // The header shows the year and language that were stored in preferences.
        binding!!.year = prefsJson.decodeFromString<DralatraYear>(
            appPreferences(requireContext()).getString("lastSeriesYear", "")!!)
        binding!!.language = prefsJson.decodeFromString<DralatraLanguage>(
            appPreferences(requireContext()).getString("lastSeriesLanguage", "")!!)
        // Saved as JSON so the genre observer can restore it next time the view is created.
        appPreferences(requireContext()).edit()
            .putString("lastSeriesGenrePosition", prefsJson.encodeToString(position))
            .apply()
        // Set before the request so that the paging listeners build queries for this genre.
        selectedGenre = item
        seriesVM.getSeriesList(query)
        // Page 1 was requested with a literal 1, so the counter is reset here for the paging
        // listeners.
        currentPage = 1
    }

    companion object {
        /**
         * Fixed value that decides the tablet branches in onViewCreated and
         * setPageNoConstraintVisible.
         */
        private const val FLAVOR = "iptv_tablet"
    }
}
