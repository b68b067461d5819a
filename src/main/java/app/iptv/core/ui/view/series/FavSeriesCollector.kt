package app.iptv.core.ui.view.series

import com.welvania.iptv.ui.view.series.SeriesFragment
import app.iptv.core.util.favSeriesQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * "Continue watching": the ids of the series in the watch history; their first page is requested
 * each time the history changes while that genre is shown.
 */
class FavSeriesCollector(private val fragment: SeriesFragment) : FlowCollector<List<Long>> {
    override suspend fun emit(value: List<Long>) {
        if (fragment.selectedGenre.id != -3) return
        fragment.seriesVM.seriesItems.clear()
        fragment.seriesVM.getSeriesList(
            favSeriesQuery(fragment.dralatraRequestDependency, 1, value.joinToString(","))
        )
    }
}
