/*
 * Wraps a failure from the access-info flow as an error state that holds the exception and its
 * message, without data.
 */
package com.welvania.iptv.repository

import app.data.Resource
import com.welvania.iptv.api.models.access.AccessInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<AccessInfo>>.getAccessInfoError(e: Throwable) {
    emit(
        Resource.error(
            msg = e.message!!,
            data = null,
            error = e
        )
    )
}
