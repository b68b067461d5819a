package com.melvetia.tmdb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A TMDB movie, with its credits when they are appended; genres is a required key.
 */
@Serializable
data class MovieContent(
    val adult: Boolean? = false,
    @SerialName("backdrop_path")
    val backdropPath: String? = "",
    @SerialName("belongs_to_collection")
    val belongsToCollection: BelongsToCollection? = null,
    @JvmField
    val genres: List<Genre>,
    val homepage: String? = "",
    val id: Long? = 0L,
    @SerialName("imdb_id")
    val imdbId: String? = "",
    @SerialName("original_language")
    val originalLanguage: String? = "",
    @SerialName("original_title")
    val originalTitle: String? = "",
    val overview: String? = "",
    val popularity: Double? = 0.0,
    @SerialName("poster_path")
    @JvmField
    val posterPath: String? = "",
    @SerialName("production_companies")
    val productionCompanies: List<ProductionCompany>? = emptyList(),
    @SerialName("production_countries")
    val productionCountries: List<ProductionCountry>? = emptyList(),
    @SerialName("release_date")
    val releaseDate: String? = "",
    val revenue: Long? = 0L,
    val runtime: Long? = 0L,
    @SerialName("spoken_languages")
    val spokenLanguages: List<SpokenLanguage>? = emptyList(),
    val tagline: String? = "",
    val title: String? = "",
    val video: Boolean? = false,
    @SerialName("vote_average")
    val voteAverage: Double? = 0.0,
    @SerialName("vote_count")
    val voteCount: Long? = 0L,
    val credits: Credits? = null
)
