/*
 * Fetches a movie by id in the given language, with credits requested, and emits it once as a
 * SUCCESS resource.
 */
package com.melvetia.tmdb.repository

import com.welvania.iptv.data.Status
import com.melvetia.tmdb.repository.Repository as MovieRepository
import kotlinx.coroutines.flow.FlowCollector

class GetMovieFlowBlock(private val service: MovieRepository, private val movieId: String, private val language: String) {
    
    suspend fun getResult(collector: FlowCollector<ImdbIdResource<Any>>) {
        val versionS = service.api.getMovie(movieId, "credits", language)
        // Success carries an empty message.
        collector.emit(ImdbIdResource(Status.SUCCESS, versionS, ""))
    }
    
}
