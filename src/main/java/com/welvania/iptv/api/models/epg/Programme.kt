/*
 * Serializable programme entry: start, stop and channel are plain strings, titles and categories
 * are mutable lists that are never null, and date is an Int that defaults to zero.
 */
package com.welvania.iptv.api.models.epg

import kotlinx.serialization.Serializable

@Serializable
data class Programme(

    var start: String? = "",

    var stop: String? = "",

    var channel: String? = "",

    var title: MutableList<Title> = mutableListOf(),

    var desc: Desc? = null,

    var category: MutableList<Category> = mutableListOf(),

    var text: String? = "",

    var credits: Credits? = null,

    var date: Int = 0
)
