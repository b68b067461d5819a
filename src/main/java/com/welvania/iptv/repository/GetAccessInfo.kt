/*
 * Emits loading, then the access info fetched for the given code and this device's serial number,
 * MAC address and app version as success.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.di.core.repository.ServiceContext
import com.welvania.iptv.api.models.access.AccessInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<AccessInfo>>.getAccessInfo(services: ServiceContext, code: String) {
    // Collectors see this state before the network call starts.
    emit(Resource.loading(null))
    services.device.let {
        val data = services.api.getAccessInfo(
            code,
            it.serialNumber,
            it.macAddress,
            it.appVersion
        )
        emit(Resource.success(data))
    }
}
