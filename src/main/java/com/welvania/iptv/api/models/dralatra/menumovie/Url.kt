/*
 * A source address with its status and subtitles; subtitle entries may be null.
 */
package com.welvania.iptv.api.models.dralatra.menumovie

import kotlinx.serialization.Serializable

@Serializable
data class Url(
    val status: Int? = 0,
    val subtitle: List<Subtitle?>? = emptyList(),
    val url: String? = ""
)
