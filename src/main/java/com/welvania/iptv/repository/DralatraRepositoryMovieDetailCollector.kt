/*
 * Emits loading, then fetches one movie's details by appending movieId as is to the movies path
 * and emits the returned MovieList.Data as success, sending the repository's headers and params.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<MovieList.Data>>.movieDetailCollector(
    repository: DralatraRepository,
    movieId: String
) {
    emit(Resource.loading(null))
    emit(
        Resource.success(
            repository.api.getMovie(
                "https://vod.media.example/api/v1/movies/" + movieId,
                repository.requestParams().headers,
                repository.requestParams().params
            )
        )
    )
}
