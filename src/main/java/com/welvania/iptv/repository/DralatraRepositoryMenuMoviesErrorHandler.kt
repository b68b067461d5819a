package com.welvania.iptv.repository

import app.data.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<Any?>>.menuMoviesErrorHandler(e: Throwable) {
    m1.a.b.a(e.cause)
    // Requires a non-null e.message; otherwise this throws NullPointerException before emitting.
    emit(Resource.error(e.message!!, null, e))
}
