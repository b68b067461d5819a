package com.welvania.iptv.api.models.contentlist

import com.welvania.iptv.api.models.epg.Tv
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * epgObj and isFav are mutable and part of equals/hashCode, so changing them alters equality.
 */
@Serializable
data class LiveItem(
    val uid: Long? = null,
    @SerialName("content_id")
    val contentId: String? = "",
    @SerialName("country_id")
    val countryId: String? = "",
    var epg: Epg? = Epg(),
    @SerialName("genre_id")
    val genreId: String? = "",
    @SerialName("image_url")
    val imageUrl: String? = "",
    @SerialName("language_id")
    val languageId: String? = "",
    val streams: Streams? = Streams(),
    val title: String? = "",
    @SerialName("tv")
    var epgObj: Tv? = null,
    var isFav: Boolean? = null
)
