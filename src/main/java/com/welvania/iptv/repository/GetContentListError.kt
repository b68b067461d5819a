/*
 * Reports a failure from the content-list flow: prints the stack trace, then emits an error state
 * that holds the exception and its message.
 */
package com.welvania.iptv.repository

import app.data.Resource
import com.welvania.iptv.api.models.contentlist.ContentList
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ContentList>>.getContentListError(e: Throwable) {
    e.printStackTrace()
    emit(
        Resource.error(
            msg = e.message!!,
            data = null,
            error = e
        )
    )
}
