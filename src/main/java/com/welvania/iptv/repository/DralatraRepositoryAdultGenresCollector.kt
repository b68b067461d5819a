/*
 * Emits a loading state, then the adult genre list from the genres endpoint wrapped as success;
 * exceptions thrown by the request are not caught here.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<DralatraGenreListItem>>>.adultGenresCollector(repository: DralatraRepository) {
    emit(Resource.loading(null))
    val params = repository.requestParams().params
    // Query map gains type=adult before the request, alongside the "adult" argument passed to
    // getGenres.
    params["type"] = "adult"
    emit(
        Resource.success(
            repository.api.getGenres(
                "https://vod.media.example/api/v1/genres",
                repository.requestParams().headers,
                params,
                "adult"
            )
        )
    )
}
