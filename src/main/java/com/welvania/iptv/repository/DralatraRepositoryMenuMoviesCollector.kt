package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the initmovies set for the menu with the shared headers and params, after emitting
 * loading.
 */
private suspend fun FlowCollector<Resource<Any?>>.menuMoviesCollector(repository: DralatraRepository) {
    emit(Resource.loading(null))
    emit(
        Resource.success(
            repository.api.getMenuMovies(
                "https://vod.media.example/api/v1/movies/initmovies"
                , repository.requestParams().headers
                , repository.requestParams().params
            )
        )
    )
}
