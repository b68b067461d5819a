/*
 * A season of a series with its episodes, parcelable like Data.
 */
package com.welvania.iptv.api.models.dralatra.series

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * number is text, and episodes may hold null entries, so readers check each one.
 */
@Serializable
@Parcelize
data class Season(
    val id: Int? = 0,
    @SerialName("series_id")
    val seriesId: Int? = 0,
    @JvmField
    val number: String? = "",
    @JvmField
    val episodes: List<Episode?>? = emptyList()
) : Parcelable
