package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loading is emitted first; if getLanguages throws, no success follows from here.
 */
private suspend fun FlowCollector<Resource<Any?>>.languageCollector(repository: DralatraRepository) {
    emit(Resource.loading(null))
    val response = repository.api.getLanguages(
        "https://vod.media.example/api/v1/languages",
        repository.requestParams().headers,
        repository.requestParams().params
    )
    emit(Resource.success(response))
}
