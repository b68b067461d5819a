package com.melvetia.tmdb

import kotlinx.serialization.Serializable

/**
 * Credits appended to a TMDB movie.
 */
@Serializable
data class Credits(
    val cast: List<Person>? = mutableListOf(),
    val crew: List<Crew>? = mutableListOf()
)
