package com.welvania.iptv.api.models.dralatra.series

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the VOD API's series list.
 */
@Serializable
@Parcelize
data class DralatraSeries(
    @SerialName("current_page")
    val currentPage: Int? = 0,
    @JvmField
    val data: List<Data> = emptyList(),
    @SerialName("first_page_url")
    val firstPageUrl: String? = "",
    val from: Int? = 0,
    @SerialName("last_page")
    @JvmField
    val lastPage: Int? = 0,
    @SerialName("last_page_url")
    val lastPageUrl: String? = "",
    @SerialName("next_page_url")
    val nextPageUrl: String? = "",
    val path: String? = "",
    @SerialName("per_page")
    val perPage: Int? = 0,
    @SerialName("prev_page_url")
    val prevPageUrl: String? = "",
    val to: Int? = 0,
    val total: Int? = 0
) : Parcelable
