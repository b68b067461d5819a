package com.welvania.iptv.ui.view.series.year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.rediptv.plus.R
import app.ui.binding.FragmentSeriesYearBinding
import com.welvania.iptv.ui.view.series.SeriesVM
import app.ui.adapter.year.YearAdapter
import app.ui.series.year.listeners.SeriesYearItemClickListener
import app.ui.series.year.listeners.SeriesYearObserver

class SeriesYearFragment : Hilt_SeriesYearFragment() {
    lateinit var binding: FragmentSeriesYearBinding
    /**
     * Graph-scoped, so the loaded year list outlives this dialog and is still there when it is
     * reopened.
     */
    val viewModel: SeriesVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    @JvmField var seriesYearAdapter: YearAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_series_year, container, false)
        binding = FragmentSeriesYearBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dialog window animation
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Inflated without a parent, the layout loses its root size; the window gives it the screen.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Year list observer, the list is loaded only when no data is present yet
        if (viewModel.yearList.value?.data == null) {
            // Reopening the dialog reuses the list already held by the view model instead of
            // requesting it again.
            viewModel.getSeriesYearList()
        }
        // LiveData delivers its current value when the observer attaches, so an already loaded
        // list shows at once.
        viewModel.yearList.observe(viewLifecycleOwner, SeriesYearObserver(this))

        // OnClickListener for each item on year list
        binding.gridView.setOnItemClickListener(SeriesYearItemClickListener(this))
    }
}
