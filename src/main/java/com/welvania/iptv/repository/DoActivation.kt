/*
 * Emits a loading state, then the activation result for the given code and this device's
 * identifiers, wrapped as success.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.di.core.repository.ServiceContext
import com.welvania.iptv.api.models.activation.Activation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Activation>>.doActivation(services: ServiceContext, code: String) {
    emit(Resource.loading(null))

    services.device.let {
        val data = services.api.getActivation(
            code,
            it.serialNumber,
            it.macAddress,
            it.appVersion
        )
        // Reached only when the call returns; if it throws, the exception leaves the flow and no
        // success is emitted.
        emit(Resource.success(data))
    }
}
