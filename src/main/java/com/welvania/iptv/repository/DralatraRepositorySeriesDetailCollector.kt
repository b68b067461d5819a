/*
 * Emits loading, then fetches one series by appending seriesId as is to the series path and emits
 * the returned Data as success, with the repository's headers and params.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.series.Data
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Data>>.seriesDetailCollector(
    repository: DralatraRepository,
    seriesId: String
) {
    emit(Resource.loading(null))
    emit(
        Resource.success(
            repository.api.getSeries(
                "https://vod.media.example/api/v1/series/" + seriesId,
                repository.requestParams().headers,
                repository.requestParams().params
            )
        )
    )
}
