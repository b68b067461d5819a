package com.welvania.iptv.api.models.dralatra.devicelogin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The VOD API's devices/login answer. Every key is required, though its value may be null.
 */
@Serializable
data class DralatraDeviceLogin(
    @SerialName("api_token")
    val apiToken: String?,
    val code: Int?,
    @SerialName("device_id")
    val deviceId: String?,
    val message: String?
)
