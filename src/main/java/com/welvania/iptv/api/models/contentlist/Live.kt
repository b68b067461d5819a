package com.welvania.iptv.api.models.contentlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable lets a stream pass through a Bundle; missing keys become empty strings.
 */
@Serializable
@Parcelize
data class Live(
    val contentStream: String? = "",
    val default: String? = "",
    val streamTitle: String? = ""
) : Parcelable
