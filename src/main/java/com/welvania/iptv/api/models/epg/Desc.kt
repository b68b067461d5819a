/*
 * Serializable language-and-text pair; both fields are nullable and default to empty strings.
 */
package com.welvania.iptv.api.models.epg

import kotlinx.serialization.Serializable

@Serializable
data class Desc(

    var lang: String? = "",

    var text: String? = ""
)
