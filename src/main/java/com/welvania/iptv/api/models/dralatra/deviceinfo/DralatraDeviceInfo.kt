/*
 * Decodes the VOD API's devices/me answer: an outer code and message, and a nested Me record that
 * describes the device.
 */
package com.welvania.iptv.api.models.dralatra.deviceinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The VOD API's devices/me answer. Every key is required, though its value may be null.
 */
@Serializable
data class DralatraDeviceInfo(
    val code: Int?,
    val me: Me?,
    val message: String?
) {
    /**
     * Me has no defaults either, so all fourteen of its keys must be present. The dates stay as
     * the server's text, status is a Boolean and watchedContents is a single string.
     */
    @Serializable
    data class Me(
        val cencored: Int?,
        @SerialName("created_at")
        val createdAt: String?,
        @SerialName("first_login")
        val firstLogin: String?,
        val id: Int?,
        @SerialName("last_login")
        val lastLogin: String?,
        val mac: String?,
        @SerialName("main_device_id")
        val mainDeviceId: String?,
        @SerialName("model_id")
        val modelId: Int?,
        val serial: String?,
        val status: Boolean?,
        val type: Int?,
        @SerialName("updated_at")
        val updatedAt: String?,
        @SerialName("user_id")
        val userId: Int?,
        @SerialName("watched_contents")
        val watchedContents: String?
    )
}
