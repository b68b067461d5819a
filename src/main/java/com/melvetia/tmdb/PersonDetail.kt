/*
 * A person's full TMDB record; the snake_case wire keys map to camelCase properties through
 * @SerialName.
 */
package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes the default here: deathday and homepage become null, other text becomes an
 * empty string, and numbers become 0 or false. So both an empty string and null can mean no value,
 * and a key sent as null also decodes to null.
 */
@Serializable
data class PersonDetail(
    val adult: Boolean? = false,
    @SerialName("also_known_as")
    val alsoKnownAs: List<String>? = mutableListOf(),
    val biography: String? = "",
    val birthday: String? = "",
    val deathday: String? = null,
    val gender: Long? = 0L,
    val homepage: String? = null,
    val id: Long? = 0L,
    @SerialName("imdb_id")
    val imdbId: String? = "",
    @SerialName("known_for_department")
    val knownForDepartment: String? = "",
    val name: String? = "",
    @SerialName("place_of_birth")
    val placeOfBirth: String? = "",
    val popularity: Double? = 0.0,
    @SerialName("profile_path")
    val profilePath: String? = ""
)
