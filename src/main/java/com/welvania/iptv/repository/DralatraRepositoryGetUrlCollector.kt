/*
 * Emits loading, then posts the given url as the only body field to the geturl endpoint and emits
 * the returned GetUrl list as success; no repository headers or params are sent.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.movies.GetUrl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<GetUrl>>>.getUrlCollector(
    url: String,
    repository: DralatraRepository
) {
    val bodyParams = hashMapOf<String, String>()
    bodyParams["url"] = url
    emit(Resource.loading(null))
    emit(
        Resource.success(
            repository.api.getMovieUrl(
                "http://access.stream.example:8080/geturl",
                bodyParams
            )
        )
    )
}
