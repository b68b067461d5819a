/*
 * A subtitle track: its language and address, empty when absent.
 */
package com.welvania.iptv.api.models.dralatra.menumovie

import kotlinx.serialization.Serializable

@Serializable
data class Subtitle(
    val language: String? = "",
    val url: String? = ""
)
