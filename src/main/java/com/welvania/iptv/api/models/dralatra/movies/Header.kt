/*
 * One HTTP header as a name-value pair; neither property accepts null.
 */
package com.welvania.iptv.api.models.dralatra.movies

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both properties are non-null Strings, so a header sent with a null name or value fails decoding,
 * while a missing key gives an empty string.
 */
@Serializable
@Parcelize
data class Header(
    val name: String = "",
    val value: String = ""
) : Parcelable
