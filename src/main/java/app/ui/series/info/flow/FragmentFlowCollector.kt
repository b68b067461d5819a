/*
 * Wraps another collector of series watch history so that each value emitted through it first
 * updates fields on the given fragment.
 */
package app.ui.series.info.flow

import app.tv.iptv.data.model.history.SeriesInfo
import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment
import kotlinx.coroutines.flow.FlowCollector

// Stores the emitted watch history on the fragment, then passes the value on unchanged
internal class FragmentFlowCollector(
    private val upstream: FlowCollector<SeriesInfo?>,
    private val fragment: SeriesInfoFragment
) : FlowCollector<SeriesInfo?> {

    override suspend fun emit(value: SeriesInfo?) {
        if (value != null) {
            fragment.seriesWatchHistory = value
            fragment.seasonPosition = value.season
            fragment.episodePosition = value.episode
        } else {
            // A null value stores a zeroed record but leaves seasonPosition and episodePosition at
            // their earlier values.
            fragment.seriesWatchHistory = SeriesInfo(0L, 0L, 0, 0, 0L, 0L)
        }
        // Forwarding comes last, so the wrapped collector sees the fragment already updated for
        // this value.
        upstream.emit(value)
    }
}
