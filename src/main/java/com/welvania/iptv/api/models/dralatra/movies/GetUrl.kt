package com.welvania.iptv.api.models.dralatra.movies

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A playable address from the link resolver, with its quality label.
 */
@Serializable
@Parcelize
data class GetUrl(
    val url: String? = "",
    val quality: String? = "",
    val type: String? = ""
) : Parcelable
