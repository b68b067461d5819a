/*
 * Emits loading, then a DralatraSeries from the series endpoint through getSeriesDetails as
 * success; the caller's params replace the repository's params, while the repository supplies the
 * headers.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.series.DralatraSeries
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<DralatraSeries>>.seriesCollector(
    repository: DralatraRepository,
    params: Map<String, String>
) {
    emit(Resource.loading(null))
    emit(
        Resource.success(
            repository.api.getSeriesDetails(
                "https://vod.media.example/api/v1/series",
                repository.requestParams().headers,
                params
            )
        )
    )
}
