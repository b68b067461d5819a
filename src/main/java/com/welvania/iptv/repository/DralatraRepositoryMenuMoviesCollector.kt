/*
 * Emits loading, then the initial menu movie list from the initmovies endpoint as success, using
 * the repository's request headers and params; exceptions from the call are not caught here.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.menumovie.MenuMovie
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<MenuMovie>>>.menuMoviesCollector(repository: DralatraRepository) {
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
