/*
 * The full TMDB record of a TV series, built from the Network, ProductionCompany,
 * ProductionCountry, Season and SpokenLanguage records together with CreatedBy, Genre and
 * LastEpisodeToAir. Every key is optional: a missing list decodes to a new empty list, missing
 * text to an empty string, a missing number to 0 and a missing flag to false. lastEpisodeToAir is
 * the only property that defaults to null.
 */
package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list default is a new mutableListOf for every instance, so no two objects share one, but
 * the property is typed List and callers get it read-only. A list sent as null decodes to null,
 * not to an empty list, so readers must handle both.
 */
@Serializable
data class SerieContent(
    @SerialName("backdrop_path")
    val backdropPath: String? = "",
    @SerialName("created_by")
    val createdBy: List<CreatedBy>? = mutableListOf(),
    @SerialName("episode_run_time")
    val episodeRunTime: List<Long>? = mutableListOf(),
    @SerialName("first_air_date")
    val firstAirDate: String? = "",
    val genres: List<Genre>? = mutableListOf(),
    val homepage: String? = "",
    val id: Long? = 0L,
    @SerialName("in_production")
    val inProduction: Boolean? = false,
    val languages: List<String>? = mutableListOf(),
    @SerialName("last_air_date")
    val lastAirDate: String? = "",
    @SerialName("last_episode_to_air")
    val lastEpisodeToAir: LastEpisodeToAir? = null,
    val name: String? = "",
    @SerialName("next_episode_to_air")
    val nextEpisodeToAir: String? = "",
    val networks: List<Network>? = mutableListOf(),
    @SerialName("number_of_episodes")
    val numberOfEpisodes: Long? = 0L,
    @SerialName("number_of_seasons")
    val numberOfSeasons: Long? = 0L,
    @SerialName("origin_country")
    val originCountry: List<String>? = mutableListOf(),
    @SerialName("original_language")
    val originalLanguage: String? = "",
    @SerialName("original_name")
    val originalName: String? = "",
    val overview: String? = "",
    val popularity: Double? = 0.0,
    @SerialName("poster_path")
    val posterPath: String? = "",
    @SerialName("production_companies")
    val productionCompanies: List<ProductionCompany>? = mutableListOf(),
    @SerialName("production_countries")
    val productionCountries: List<ProductionCountry>? = mutableListOf(),
    val seasons: List<Season>? = mutableListOf(),
    @SerialName("spoken_languages")
    val spokenLanguages: List<SpokenLanguage>? = mutableListOf(),
    val status: String? = "",
    val tagline: String? = "",
    val type: String? = "",
    @SerialName("vote_average")
    val voteAverage: Double? = 0.0,
    @SerialName("vote_count")
    val voteCount: Long? = 0L
)
