/*
 * Serializable language-and-text pair; both fields are nullable and decode to empty strings when
 * absent.
 */
package com.welvania.iptv.api.models.epg

import kotlinx.serialization.Serializable

@Serializable
data class Category(

    var lang: String? = "",

    var text: String? = ""
)
