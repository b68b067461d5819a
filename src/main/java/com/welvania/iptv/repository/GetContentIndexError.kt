/*
 * Converts a failure from the content-index flow into an error state that carries the exception
 * and its message, with data left null.
 */
package com.welvania.iptv.repository

import app.data.Resource
import com.welvania.iptv.api.models.contentindex.ContentIndex
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ContentIndex>>.getContentIndexError(e: Throwable) {
    emit(
        Resource.error(
            msg = e.message!!,
            data = null,
            error = e
        )
    )
}
