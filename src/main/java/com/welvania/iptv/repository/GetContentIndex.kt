/*
 * Emits loading, then the content index fetched for this device, identified by serial number, MAC
 * address and app version, as success; no code is sent.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.di.core.repository.ServiceContext
import com.welvania.iptv.api.models.contentindex.ContentIndex
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ContentIndex>>.getContentIndex(services: ServiceContext) {
    emit(Resource.loading(null))

    services.device.let {
        val data = services.api.getContentIndex(
            it.serialNumber,
            it.macAddress,
            it.appVersion
        )
        emit(Resource.success(data))
    }
}
