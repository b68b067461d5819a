package com.welvania.iptv.api.models.dralatra.series

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A subtitle of a source; languageId is the wire's language.
 */
@Serializable
@Parcelize
data class Subtitle(
    @SerialName("language")
    @JvmField
    val languageId: String? = "",
    @JvmField
    val url: String? = ""
) : Parcelable
