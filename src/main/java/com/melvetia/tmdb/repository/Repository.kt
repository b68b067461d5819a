package com.melvetia.tmdb.repository

import com.melvetia.tmdb.api.MovieAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

/**
 * TMDB lookups as flows: a call that fails on the network is tried again after 10 s; any other
 * failure is emitted as an error.
 */
class Repository(@JvmField val api: MovieAPI) {

    fun getMovieByIMDBId(imdbId: String): Flow<ImdbIdResource<Any>> =
        flow { GetMovieByIMDBIdFlowBlock(this@Repository, imdbId).getResult(this) }
            .retryWhen { cause, attempt -> GetMovieByIMDBIdRetryHandler().doRetry(cause, attempt) }
            .catch { GetMovieByIMDBIdErrorHandler().emitError(this, it) }
            .flowOn(Dispatchers.IO)

    fun getMovie(movieId: String, language: String): Flow<ImdbIdResource<Any>> =
        flow { GetMovieFlowBlock(this@Repository, movieId, language).getResult(this) }
            .retryWhen { cause, attempt -> GetMovieRetryHandler().doRetry(cause, attempt) }
            .catch { GetMovieErrorHandler().emitError(this, it) }
            .flowOn(Dispatchers.IO)
}
