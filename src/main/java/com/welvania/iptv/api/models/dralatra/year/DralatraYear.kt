/*
 * One year value from the VOD API, kept as text; empty when absent.
 */
package com.welvania.iptv.api.models.dralatra.year

import kotlinx.serialization.Serializable

@Serializable
data class DralatraYear(
    @JvmField
    val year: String? = ""
)
