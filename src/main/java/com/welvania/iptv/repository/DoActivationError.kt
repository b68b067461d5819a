/*
 * Turns a failure from the activation flow into an error state that carries the exception and its
 * message, with no data.
 */
package com.welvania.iptv.repository

import app.data.Resource
import com.welvania.iptv.api.models.activation.Activation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Activation>>.doActivationError(e: Throwable) {
    emit(
        Resource.error(
            msg = e.message!!,
            data = null,
            error = e
        )
    )
}
