package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same getDralatraYears call as the movie years collector, but on the series years path.
 */
internal suspend fun FlowCollector<Resource<List<DralatraYear>>>.seriesYearsCollector(repository: DralatraRepository) {
    emit(Resource.loading(null))
    emit(
        Resource.success(
            repository.api.getYears(
                "https://vod.media.example/api/v1/series/years",
                repository.requestParams().headers,
                repository.requestParams().params
            )
        )
    )
}
