/*
 * Serializable stream set of a dvr string and a list of Live entries, both defaulting to empty.
 */
package com.welvania.iptv.api.models.contentlist

import kotlinx.serialization.Serializable

@Serializable
data class Streams(
    val dvr: String? = "",
    val live: List<Live>? = emptyList()
)
