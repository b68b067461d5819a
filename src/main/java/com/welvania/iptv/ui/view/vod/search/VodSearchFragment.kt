package com.welvania.iptv.ui.view.vod.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.navGraphViewModels
import app.network.dralatra.DralatraRequest
import app.ui.binding.FragmentVodSearchBinding
import app.ui.search.DebouncingTextWatcher
import app.ui.vod.adapter.MovieListAdapter
import app.util.ViewUtils
import app.vod.search.VodSearchItemClickListener
import app.vod.search.VodSearchObserver
import com.rediptv.plus.R
import com.welvania.iptv.ui.view.vod.VodVM
import javax.inject.Inject

/**
 * The VOD search dialog: typed text is searched as the VOD API's keyword; a result opens the
 * movie's details.
 */
class VodSearchFragment : Hilt_VodSearchFragment() {
    lateinit var binding: FragmentVodSearchBinding
    private val viewModel: VodVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    lateinit var movieAdapter: MovieListAdapter

    /** Results of the latest search, the only one observed. */
    private var searchResults: LiveData<*>? = null

    /** The device's request fields, the base of every search request. */
    @Inject
    lateinit var filterParams: DralatraRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_vod_search, container, false)
        binding = FragmentVodSearchBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dialog window animation
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Inflated without a parent, the layout loses its root size; the window gives it the screen.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.searchInput.requestFocus()

        // Search box watcher, searches once at least 3 characters are typed
        binding.searchInput.addTextChangedListener(DebouncingTextWatcher(lifecycle) { newText ->
            if (newText != null && newText.length >= 3) {
                val params = ViewUtils.buildParams(filterParams, 1, newText)
                searchResults?.removeObservers(viewLifecycleOwner)
                val results = viewModel.dralatraRepository.getMovies(params).asLiveData()
                searchResults = results
                results.observe(viewLifecycleOwner, VodSearchObserver(this))
            }
        })

        // OnClickListener for each item on search list
        binding.resultGrid.onItemClickListener = VodSearchItemClickListener(this)
    }
}
