/*
 * Shows a paged grid of kids titles filtered by genre, stored language and stored year, and loads
 * more pages as the user moves through the grid. Data passes through the shared VodVM:
 * reloadForPosition and the two paging paths build request params from the stored year and
 * language and call getMovieList, while observers registered in onViewCreated react to the movie
 * list, refresh trigger, item total and genre lists. currentPage, lastPage, totalItems and
 * requestedItemCount are shared by reloadForPosition, the selection listener and the scroll
 * listener, and a reload resets them before paging starts again. Key events open the language and
 * year dialogs and move focus from genres to the grid.
 */
package com.welvania.iptv.ui.view.kids

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import androidx.navigation.navGraphViewModels
import app.iptv.core.event.KeyEventData
import app.network.dralatra.DralatraRequest
import app.iptv.core.ui.view.kids.adapter.KidsGridAdapter
import app.ui.kids.listeners.KidsBackPressCallback
import app.ui.kids.listeners.KidsGenreStateObserver
import app.ui.kids.listeners.KidsGridItemClickListener
import app.ui.kids.listeners.KidsLanguageTouchListener
import app.ui.kids.listeners.KidsListObserver
import app.ui.kids.listeners.KidsMovieClickListener
import app.ui.kids.listeners.KidsPageObserver
import app.ui.kids.listeners.KidsResetObserver
import app.ui.kids.listeners.KidsVodStateObserver
import app.ui.kids.listeners.KidsYearTouchListener
import app.ui.vod.adapter.GenreListAdapter
import app.prefs.PrefsUtils
import app.util.ViewUtils.createGenreRequest as buildCineflixParams
import app.util.hide
import app.util.navigateTo
import app.util.show
import com.StringPool
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import com.welvania.iptv.ui.view.vod.VodVM
import com.rediptv.plus.R
import app.ui.binding.KidsFragmentBinding as FragmentKidsBinding
import timber.log.Timber
import javax.inject.Inject
import kotlinx.serialization.decodeFromString

class KidsFragment : Hilt_KidsFragment<FragmentKidsBinding>(R.layout.fragment_kids) {

    companion object {
        const val defaultPosition = 0
    }

    var selectedPosition: Int = -1
    /**
     * Last page requested so far, counted from 1; each paging path increments it before building
     * its request.
     */
    var currentPage = 1
    /**
     * Total item count used to work out lastPage; its starting value of 1 gives lastPage 1, so no
     * page past the first is requested until it is raised.
     */
    var totalItems: Int = 1
    var lastPage = 1
    /**
     * List size at which the scroll path last asked for a page, so repeated scroll events at the
     * same size do not send the request again; -1 means no request yet.
     */
    private var requestedItemCount = -1

    /**
     * Scoped to nav_graph, so the same VodVM instance is shared by every destination in that graph
     * and outlives this fragment's view.
     */
    private val vodViewModel: VodVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    @Inject
    lateinit var dralatraRequestDependency: DralatraRequest

    lateinit var vodGenreAdapter: GenreListAdapter

    /**
     * Read without an isInitialized check in onItemSelected, so it must be assigned before the
     * grid reports a selection.
     */
    lateinit var kidsAdapter: KidsGridAdapter

    fun setNoConstraintVisible(isVisible: Boolean) {
        // Build flavour this fragment was compiled for
        val flavor = "iptv_tablet"
        if (flavor == "iptv_tablet") {
            return
        }
        if (isVisible) {
            binding.pageNoConstraint.show()
        } else {
            binding.pageNoConstraint.hide()
        }
    }

    /**
     * Switches the grid to the genre at position and loads page 1 of the new filter, resetting the
     * paging state used by both paging listeners.
     */
    fun reloadForPosition(position: Int) {
        // Returns without doing anything while the genre adapter is not yet assigned.
        if (!this::vodGenreAdapter.isInitialized) {
            return
        }
        val c = vodGenreAdapter
        // Stores the chosen position in the genre adapter and redraws its rows.
        c.position = position
        c.notifyDataSetChanged()

        // Detaches the grid adapter, then empties the list before page 1 loads, so old items never
        // mix with the new filter: KidsListObserver attaches an adapter to the empty list, and the
        // page it then gets shows the grid (a list arriving while no adapter is attached keeps it hidden).
        // Both genre observers reload; the earlier page request is cancelled so its titles do
        // not land in the new list as well.
        vodViewModel.movieListJob.cancel()
        binding.kidsGridView.adapter = null
        vodViewModel.movieDataList = arrayListOf()
        vodViewModel.movies.value = vodViewModel.movieDataList

        val request = dralatraRequestDependency
        // Expects lastKidsYear to hold a stored DralatraYear with a non-null yearId, otherwise
        // this throws.
        val yearId = PrefsUtils.json.decodeFromString<DralatraYear>(
            PrefsUtils.prefs(requireContext())
                .getString("lastKidsYear", "")!!
        ).year!!
        // Page 1 request built from the stored language id and the stored year.
        val params = buildCineflixParams(
            this,
            request,
            1,
            "223",
            PrefsUtils.json.decodeFromString<DralatraLanguage>(
                PrefsUtils.prefs(requireContext())
                    .getString("lastKidsLanguage", "")!!
            ).id.toString(),
            yearId
        )

        // Shows the stored year and language in the header.
        binding.setYear(
            PrefsUtils.json.decodeFromString<DralatraYear>(
                PrefsUtils.prefs(requireContext())
                    .getString("lastKidsYear", "")!!
            ))

        binding.setLanguage(
            PrefsUtils.json.decodeFromString<DralatraLanguage>(
                PrefsUtils.prefs(requireContext())
                    .getString("lastKidsLanguage", "")!!
            ))
        vodViewModel.getMovieList(params)
        // Reset after the request so that paging continues from page 2 and the scroll guard
        // accepts the next end-of-list.
        currentPage = 1
        requestedItemCount = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            KidsBackPressCallback(this)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.header.llLanguage.setOnTouchListener(KidsLanguageTouchListener(this))
        binding.header.llYear.setOnTouchListener(KidsYearTouchListener(this))

        // Build flavour this fragment was compiled for
        val flavor = "iptv_tablet"
        when (flavor) {
            "iptv_tablet" -> {
                binding.pageNoConstraint.hide()

                // Paging by scroll is wired only in this branch; the selection listener below
                // pages in every case.
                binding.kidsGridView.setOnScrollListener(scrollListener)
            }

            "iptv" -> {
            }
        }

        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered once more on the next onViewCreated without piling up.
        vodViewModel.movies.observe(
            viewLifecycleOwner,
            KidsListObserver(this)
        )

        vodViewModel.refreshTrigger.observe(
            viewLifecycleOwner,
            KidsResetObserver(this)
        )

        vodViewModel.totalItems.observe(
            viewLifecycleOwner,
            KidsPageObserver(this)
        )

        // Observes the LiveData that getGenreList returns, separately from the genreList observer
        // registered below.
        vodViewModel.getGenreList().observe(
            viewLifecycleOwner,
            KidsVodStateObserver(this)
        )

        binding.kidsGenre.onItemClickListener = KidsGridItemClickListener(this)

        vodViewModel.genreList.observe(
            viewLifecycleOwner,
            KidsGenreStateObserver(this)
        )

        binding.kidsGridView.onItemClickListener =
            KidsMovieClickListener(this)

        binding.kidsGridView.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    v: View?,
                    position: Int,
                    id: Long
                ) {
                    // Rounds up, for example 45 items gives 3 and 40 items gives 2.
                    lastPage = (totalItems + 19) / 20
                    if (binding.kidsGridView.childCount != 0) {

                        // Shows the 1-based position of the selected title.
                        binding.setTitleText("${position + 1}")
                    }
                    // Load the next page when the selection nears the end of the loaded items
                    if (position > kidsAdapter.count - 11) {
                        // Without a requestedItemCount check here, each selection in that range
                        // moves currentPage on by one until it reaches lastPage.
                        if (currentPage >= lastPage) {
                            return
                        }
                        currentPage++
                        val request = dralatraRequestDependency
                        // Same request shape as reloadForPosition, but the keys and the genre
                        // value come from StringPool and the page is the new currentPage.
                        val yearId = PrefsUtils.json.decodeFromString<DralatraYear>(
                            PrefsUtils.prefs(requireContext())
                                .getString(StringPool.lastKidsYear(), "")!!
                        ).year!!
                        val params = buildCineflixParams(
                            this@KidsFragment,
                            request,
                            currentPage,
                            StringPool.value223(),
                            PrefsUtils.json.decodeFromString<DralatraLanguage>(
                                PrefsUtils.prefs(requireContext())
                                    .getString(StringPool.lastKidsLanguage(), "")!!
                            ).id.toString(),
                            yearId
                        )

                        vodViewModel.getMovieList(params)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                    // Logs only when a Timber tree is planted.
                    if (Timber.treeCount() > 0) {
                        Timber.d(StringPool.nothingSelected())
                    }
                }
            }
    }

    val scrollListener = object : AbsListView.OnScrollListener {
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        }

        override fun onScroll(
            view: AbsListView,
            firstVisibleItem: Int,
            visibleItemCount: Int,
            totalItemCount: Int
        ) {
            if (StringPool.iptvTablet() == StringPool.iptv()) {
                return
            }
            // Load the next page once the list is scrolled to its end
            if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 11) {
                lastPage = (totalItems + 19) / 20
                // Stops after the last page, or while the list has the same size as when the
                // previous page was requested, because that page has not arrived yet.
                if (currentPage >= lastPage || totalItemCount == requestedItemCount) {
                    return
                }
                // Recorded before the request so that the scroll events that follow at this size
                // return early.
                requestedItemCount = totalItemCount
                currentPage++
                val request = dralatraRequestDependency
                val yearId = PrefsUtils.json.decodeFromString<DralatraYear>(
                    PrefsUtils.prefs(requireContext()).getString(StringPool.lastKidsYear2(), "")!!
                ).year!!
                val params = buildCineflixParams(
                    this@KidsFragment,
                    request,
                    currentPage,
                    StringPool.value223Second(),
                    PrefsUtils.json.decodeFromString<DralatraLanguage>(
                        PrefsUtils.prefs(requireContext()).getString(StringPool.lastKidsLanguage2(), "")!!
                    ).id.toString(),
                    yearId
                )

                vodViewModel.getMovieList(params)
            }
        }
    }

    /**
     * These key codes open the language dialog, the year dialog, or move focus from the genre list
     * to the grid.
     */
    override fun onKeyDown(event: KeyEventData) {
        val keyCode = event.keyCode
        when (keyCode) {
            184, 8 -> {
                navigateTo(
                    this,
                    R.id.action_kidsFragment_to_kidsLanguageDDialog
                )
            }

            185, 9 -> {
                navigateTo(
                    this,
                    R.id.action_kidsFragment_to_kidsYearDialog
                )
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (this::vodGenreAdapter.isInitialized) {
                    val v: Int = vodGenreAdapter.count
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Hiding the genre list and focusing the grid hands directional navigation over to
                // the titles.
                binding.kidsGenre.hide()
                binding.kidsGridView.requestFocus()
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
            }
        }
    }
}
