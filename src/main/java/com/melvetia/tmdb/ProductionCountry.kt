/*
 * A production country: its ISO 3166-1 code in iso31661, and its name.
 */
package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductionCountry(
    @SerialName("iso_3166_1")
    val iso31661: String? = "",
    val name: String? = ""
)
