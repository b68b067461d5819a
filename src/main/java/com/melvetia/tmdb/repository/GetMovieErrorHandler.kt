package com.melvetia.tmdb.repository

import com.welvania.iptv.data.Status
import kotlinx.coroutines.flow.FlowCollector

class GetMovieErrorHandler {
    
    suspend fun emitError(collector: FlowCollector<ImdbIdResource<Any>>, exception: Throwable) {
        // ERROR has no data; only the exception's localized message (or its description when absent) is passed.
        collector.emit(ImdbIdResource(Status.ERROR, null, exception.localizedMessage ?: exception.toString()))
    }
    
}
