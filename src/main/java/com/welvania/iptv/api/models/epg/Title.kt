/*
 * Serializable language-and-text pair with the same shape as Category and Desc.
 */
package com.welvania.iptv.api.models.epg

import kotlinx.serialization.Serializable

@Serializable
data class Title(

    var lang: String? = "",

    var text: String? = ""
)
