package com.welvania.iptv.repository

import app.data.device.DeviceInfo
import app.network.api.ApiService
import com.welvania.iptv.sharedpref.model.RTime

/**
 * The device as the servers see it, and the R-Auth header that signs its requests: the device's MAC
 * and serial with the clock pair taken from the server's time (RTime).
 */
class DeviceRepository(val deviceInfo: DeviceInfo, val apiService: ApiService) {

    fun buildHeader(rTime: RTime): String =
        "${deviceInfo.macAddress}:${deviceInfo.serialNumber}:${rTime.ts}:${rTime.rx}"
}
