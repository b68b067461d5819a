/*
 * A TV network's name, id, logo path and origin country; each missing key decodes to an empty
 * string or 0.
 */
package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Network(
    val name: String? = "",
    val id: Long? = 0L,
    @SerialName("logo_path")
    val logoPath: String? = "",
    @SerialName("origin_country")
    val originCountry: String? = ""
)
