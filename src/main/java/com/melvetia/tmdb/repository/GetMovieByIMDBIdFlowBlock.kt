/*
 * Fetches an entry by IMDb id through the repository api and emits it once as a SUCCESS resource.
 */
package com.melvetia.tmdb.repository

import com.welvania.iptv.data.Status
import com.melvetia.tmdb.repository.Repository as MovieRepository
import kotlinx.coroutines.flow.FlowCollector

class GetMovieByIMDBIdFlowBlock(private val service: MovieRepository, private val imdbId: String) {
    
    suspend fun getResult(collector: FlowCollector<ImdbIdResource<Any>>) {
        // A thrown exception here skips the emit below.
        val versionS = service.api.findByExternalId(imdbId, "imdb_id")
        collector.emit(ImdbIdResource(Status.SUCCESS, versionS, ""))
    }
    
}
