package app.iptv.core.ui.view.series

import androidx.lifecycle.Observer
import app.ui.adapter.series.SeriesAdapter
import app.util.hide
import com.welvania.iptv.api.models.dralatra.series.Data
import com.welvania.iptv.ui.view.series.SeriesFragment

/**
 * Shows the loaded series: the first page of a genre gets a new adapter on the view model's list,
 * later pages only redraw the grid, since they are appended to the same list.
 */
class SeriesListObserver(private val fragment: SeriesFragment) : Observer<List<Data>> {
    override fun onChanged(value: List<Data>) {
        val binding = fragment.binding ?: return
        // clickGenre posts an empty list while the new genre loads.
        if (value.isEmpty()) return
        fragment.loadingTimer.cancel()
        binding.progress.hide()
        if (binding.seriesGridView.adapter == null) {
            fragment.seriesAdapter = SeriesAdapter(fragment.requireContext(), fragment.seriesVM.seriesItems)
            binding.seriesGridView.adapter = fragment.seriesAdapter
        } else {
            fragment.seriesAdapter.notifyDataSetChanged()
        }
    }
}
