/*
 * A TMDB season summary; its snake_case wire keys map through @SerialName.
 */
package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * episodeCount and seasonNumber are Long and default to 0, so an absent season number can't be
 * told apart from a real 0.
 */
@Serializable
data class Season(
    @SerialName("air_date")
    val airDate: String? = "",
    @SerialName("episode_count")
    val episodeCount: Long? = 0L,
    val id: Long? = 0L,
    val name: String? = "",
    val overview: String? = "",
    @SerialName("poster_path")
    val posterPath: String? = "",
    @SerialName("season_number")
    val seasonNumber: Long? = 0L
)
