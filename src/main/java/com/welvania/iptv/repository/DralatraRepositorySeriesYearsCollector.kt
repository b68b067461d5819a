package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same getDralatraYears call as the movie years collector, but on the series years path.
 */
private suspend fun FlowCollector<Resource<Any?>>.seriesYearsCollector(repository: DralatraRepository) {
    emit(Resource.loading(null))
    emit(
        Resource.success(
            repository.api.getDralatraYears(
                "https://vod.media.example/api/v1/series/years",
                repository.requestParams().headers,
                repository.requestParams().params
            )
        )
    )
}
