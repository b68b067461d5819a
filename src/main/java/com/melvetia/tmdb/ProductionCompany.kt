/*
 * A production company's id, logo path, name and origin country; each missing key decodes to 0 or
 * an empty string.
 */
package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductionCompany(
    val id: Long? = 0L,
    @SerialName("logo_path")
    val logoPath: String? = "",
    val name: String? = "",
    @SerialName("origin_country")
    val originCountry: String? = ""
)
