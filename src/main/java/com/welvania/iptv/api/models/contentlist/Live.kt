/*
 * One live stream entry, serializable with snake_case JSON keys and parcelable, with every field
 * nullable and defaulting to an empty string.
 */
package com.welvania.iptv.api.models.contentlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Live(
    @SerialName("content_stream")
    val contentStream: String? = "",
    val default: String? = "",
    @SerialName("stream_title")
    val streamTitle: String? = ""
) : Parcelable
