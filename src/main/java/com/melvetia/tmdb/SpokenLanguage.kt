package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Named by the TMDB models with no serializer of its own in the first commit; only code and name kept.
 */
@Serializable
data class SpokenLanguage(
    @SerialName("iso_639_1")
    val iso6391: String? = "",
    val name: String? = ""
)
