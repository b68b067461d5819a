/*
 * Emits loading, then fetches the language list using the repository's request headers and params
 * and emits it as success; request exceptions are not caught here.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<DralatraLanguage>>>.languageCollector(repository: DralatraRepository) {
    emit(Resource.loading(null))
    val response = repository.api.getLanguages(
        "https://vod.media.example/api/v1/languages",
        repository.requestParams().headers,
        repository.requestParams().params
    )
    emit(Resource.success(response))
}
