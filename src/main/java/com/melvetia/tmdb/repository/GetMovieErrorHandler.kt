package com.melvetia.tmdb.repository

import app.tmdb.serializers.data.ImdbIdResource
import kotlinx.coroutines.flow.FlowCollector

class GetMovieErrorHandler {
    
    suspend fun emitError(collector: FlowCollector<ImdbIdResource<Any>>, exception: Throwable) {
        // ERROR has no data; only the exception's localized message is passed.
        collector.emit(ImdbIdResource(Resource.Status.ERROR, null, exception.localizedMessage!!))
    }
    
}
