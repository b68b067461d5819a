/*
 * Emits loading, then the content list requested with only the device's serial number, MAC address
 * and app version, as success.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.di.core.repository.ServiceContext
import com.welvania.iptv.api.models.contentlist.ContentList
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ContentList>>.getContentList(services: ServiceContext) {
    emit(Resource.loading(null))

    services.device.let {
        val data = services.api.getContentList(
            it.serialNumber,
            it.macAddress,
            it.appVersion
        )
        // Reached only when the request returns without throwing.
        emit(Resource.success(data))
    }
}
