package com.welvania.iptv.api.models.dralatra.series

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A source of an episode with its subtitles.
 */
@Serializable
@Parcelize
data class Url(
    val status: Int? = 0,
    @SerialName("subtitle")
    @JvmField
    val subtitles: List<Subtitle?>? = emptyList(),
    val url: String? = "",
    @SerialName("video_type")
    val videoType: Int = 0
) : Parcelable
