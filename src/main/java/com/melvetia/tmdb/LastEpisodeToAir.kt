/*
 * The last aired episode of a TMDB series. SerialName maps its snake_case JSON keys to camelCase
 * properties. Every key may be absent, falling back to a zero or empty default.
 */
package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastEpisodeToAir(
    @SerialName("air_date")
    val airDate: String? = "",
    @SerialName("episode_number")
    val episodeNumber: Long? = 0L,
    val id: Long? = 0L,
    val name: String? = "",
    val overview: String? = "",
    @SerialName("production_code")
    val productionCode: String? = "",
    @SerialName("season_number")
    val seasonNumber: Long? = 0L,
    @SerialName("still_path")
    val stillPath: String? = "",
    @SerialName("vote_average")
    val voteAverage: Double? = 0.0,
    @SerialName("vote_count")
    val voteCount: Long? = 0L
)
