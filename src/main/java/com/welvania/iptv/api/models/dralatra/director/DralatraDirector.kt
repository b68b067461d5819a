/*
 * A VOD director reduced to a name, empty when absent.
 */
package com.welvania.iptv.api.models.dralatra.director

import kotlinx.serialization.Serializable

@Serializable
data class DralatraDirector(
    val name: String? = ""
)
