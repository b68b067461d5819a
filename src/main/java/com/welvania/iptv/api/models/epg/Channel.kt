/*
 * Serializable channel record; a missing icon decodes to null, a missing name or id to an empty
 * string.
 */
package com.welvania.iptv.api.models.epg

import kotlinx.serialization.Serializable

@Serializable
data class Channel(

    var displayName: String? = "",

    var icon: Icon? = null,

    var id: String? = ""
)
