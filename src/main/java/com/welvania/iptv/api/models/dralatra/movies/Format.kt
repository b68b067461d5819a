package com.welvania.iptv.api.models.dralatra.movies

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A media format record; http_headers and subtitles are required keys.
 */
@Serializable
@Parcelize
data class Format(
    val ext: String? = null,
    val vcodec: String? = null,
    @SerialName("http_headers")
    val headers: List<Header>?,
    val subtitles: List<MovieList.Data.Subtitle>?,
    val acodec: String? = null,
    val width: String? = null,
    val url: String? = "",
    val height: String? = null
) : Parcelable
