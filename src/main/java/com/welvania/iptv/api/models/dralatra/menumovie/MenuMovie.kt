package com.welvania.iptv.api.models.dralatra.menumovie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A menu background movie; url is its trailer address.
 */
@Serializable
data class MenuMovie(
    @SerialName("trailer")
    @JvmField
    val url: String? = ""
)
