package com.welvania.iptv.ui.view.series.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.navGraphViewModels
import com.StringPool
import com.rediptv.plus.R
import app.ui.binding.FragmentSeriesSearchBinding
import app.network.dralatra.DralatraRequest
import com.welvania.iptv.extensions.createRequestParams
import com.welvania.iptv.ui.view.series.SeriesVM
import app.ui.adapter.series.SeriesFilterAdapter
import app.ui.search.DebouncingTextWatcher
import app.series.search.listeners.SeriesSearchItemClickListener
import app.series.search.listeners.SeriesSearchObserver
import javax.inject.Inject

class SeriesSearchFragment : Hilt_SeriesSearchFragment() {
    lateinit var binding: FragmentSeriesSearchBinding
    private val viewModel: SeriesVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    lateinit var seriesAdapter: SeriesFilterAdapter
    private var searchResults: LiveData<*>? = null

    /**
     * Injected once and used as the base for every search request built below.
     */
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
        val view = inflater.inflate(R.layout.fragment_series_search, container, false)
        binding = FragmentSeriesSearchBinding.bind(view)
        return view
    }

    /**
     * newText!! throws if the watcher ever delivers null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dialog window animation
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Inflated without a parent, the layout loses its root size; the window gives it the screen.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Search box watcher, searches once at least 3 characters are typed
        binding.searchInput.addTextChangedListener(DebouncingTextWatcher(lifecycle) { newText ->
            val params = createRequestParams(this, filterParams, 1)
            // The text is put into the params even when it is too short, but the params are only
            // used once the length check passes.
            params[StringPool.query()] = newText!!
            // For example, "ab" sends nothing and "abc" sends a request. Each qualifying change
            // starts its own LiveData and observer; the previous search's observer is removed first.
            if (newText.length >= 3) {
                searchResults?.removeObservers(viewLifecycleOwner)
                val results = viewModel.seriesRepository.searchSeries(params).asLiveData()
                searchResults = results
                results.observe(viewLifecycleOwner, SeriesSearchObserver(this))
            }
        })

        // OnClickListener for each item on search list
        binding.gridView.setOnItemClickListener(SeriesSearchItemClickListener(this))
    }
}
