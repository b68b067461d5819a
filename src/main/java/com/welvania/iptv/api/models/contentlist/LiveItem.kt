package com.welvania.iptv.api.models.contentlist

import com.welvania.iptv.api.models.epg.Tv
import kotlinx.serialization.Serializable

/**
 * epgObj and isFav are mutable and part of equals/hashCode, so changing them alters equality.
 */
@Serializable
data class LiveItem(
    val uid: Long? = null,
    val contentId: String? = "",
    val countryId: String? = "",
    var epg: Epg? = Epg(),
    val genreId: String? = "",
    val imageUrl: String? = "",
    val languageId: String? = "",
    val streams: Streams? = Streams(),
    val title: String? = "",
    var epgObj: Tv? = null,
    var isFav: Boolean? = null
)
