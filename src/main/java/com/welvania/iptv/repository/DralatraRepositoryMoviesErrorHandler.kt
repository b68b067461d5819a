package com.welvania.iptv.repository

import app.data.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requires a non-null e.message; otherwise this throws NullPointerException before emitting.
 */
private suspend fun FlowCollector<Resource<Any?>>.moviesErrorHandler(e: Throwable) {
    emit(Resource.error(e.message!!, null, e))
}
