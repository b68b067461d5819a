/*
 * Serializable wrapper around one nullable source string, empty by default.
 */
package com.welvania.iptv.api.models.epg

import kotlinx.serialization.Serializable

@Serializable
data class Icon(

    var src: String? = ""
)
