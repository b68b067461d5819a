/*
 * Serializable pair of daily and weekly strings, each defaulting to an empty string when missing.
 */
package com.welvania.iptv.api.models.contentlist

import kotlinx.serialization.Serializable

@Serializable
data class Epg(
    val daily: String? = "",
    val weekly: String? = ""
)
