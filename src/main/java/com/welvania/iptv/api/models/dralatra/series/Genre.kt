/*
 * A series genre: id is an Int, name and type are text, and each has a default.
 */
package com.welvania.iptv.api.models.dralatra.series

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Genre(
    val id: Int? = 0,
    val name: String? = "",
    val type: String? = ""
) : Parcelable
