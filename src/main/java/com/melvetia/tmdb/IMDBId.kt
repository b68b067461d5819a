package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * TMDB's find-by-IMDb-id answer; results (movie_results) is a required key.
 */
@Serializable
data class IMDBId(
    @SerialName("movie_results")
    @JvmField
    val results: List<MovieResult>
)
