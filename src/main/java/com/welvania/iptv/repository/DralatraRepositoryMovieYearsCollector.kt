package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same getDralatraYears call as the series years collector, but on the movies years path.
 */
internal suspend fun FlowCollector<Resource<List<DralatraYear>>>.movieYearsCollector(repository: DralatraRepository) {
    emit(Resource.loading(null))
    emit(
        Resource.success(
            repository.api.getYears(
                "https://vod.media.example/api/v1/movies/years",
                repository.requestParams().headers,
                repository.requestParams().params
            )
        )
    )
}
