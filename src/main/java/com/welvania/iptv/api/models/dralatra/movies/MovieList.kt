/*
 * Decodes one page of the VOD API's movie list and lets it be parcelled. MovieList holds the
 * paging fields and the Data records. Each Data nests Actor, Director, Genre and Url records, and
 * each Url nests Subtitle records; all of them are Parcelable, so a page or a single movie can
 * travel in a Bundle or an Intent. results is non-null and defaults to empty, so callers can
 * iterate without a null check, but a data key sent as null fails decoding. With no paging keys,
 * currentPage and lastPage both decode as 0, so the page reads as page 0 of 0.
 */
package com.welvania.iptv.api.models.dralatra.movies

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the VOD API's movie list; results holds the page's movies.
 */
@Serializable
@Parcelize
data class MovieList(
    @SerialName("current_page")
    val currentPage: Int? = 0,
    @SerialName("data")
    @JvmField
    val results: List<Data> = emptyList(),
    @SerialName("first_page_url")
    val firstPageUrl: String? = "",
    val from: Int? = 0,
    @SerialName("last_page")
    val lastPage: Int? = 0,
    @SerialName("last_page_url")
    val lastPageUrl: String? = "",
    @SerialName("next_page_url")
    val nextPageUrl: String? = "",
    val path: String? = "",
    @SerialName("per_page")
    val perPage: Int? = 0,
    @SerialName("prev_page_url")
    val prevPageUrl: String? = "",
    val to: Int? = 0,
    @JvmField
    val total: Int? = 0
) : Parcelable {

    /**
     * A movie. title, poster and rating are the wire's name, picture and imdb_score, movieId its
     * language_id; isFavorite is set again from the local favourites after loading.
     */
    @Serializable
    @Parcelize
    data class Data(
        val actors: List<Actor?>? = emptyList(),
        val age: String? = "",
        val description: String? = "",
        val directors: List<Director?>? = emptyList(),
        val duration: String? = "",
        val genres: List<Genre?>? = emptyList(),
        @JvmField
        val id: Int? = 0,
        @SerialName("imdb_score")
        @JvmField
        val rating: Double? = 0.0,
        @SerialName("language_id")
        @JvmField
        val movieId: Int? = 0,
        @SerialName("name")
        @JvmField
        val title: String? = "",
        @SerialName("original_name")
        val originalName: String? = "",
        @SerialName("picture")
        @JvmField
        val poster: String? = "",
        val trailer: String? = "",
        @JvmField
        val urls: List<Url?>? = emptyList(),
        val year: String? = "",
        @SerialName("imdb_id")
        @JvmField
        val imdbId: String? = "",
        @SerialName("is_fav")
        @JvmField
        var isFavorite: Boolean = false
    ) : Parcelable {

        /**
         * A cast member by name. It has the same shape as the series package's Actor but is a
         * separate type, so the two can't be used in each other's place.
         */
        @Serializable
        @Parcelize
        data class Actor(
            val name: String? = ""
        ) : Parcelable

        /**
         * A director by name; the name is empty when the key is absent.
         */
        @Serializable
        @Parcelize
        data class Director(
            val name: String? = ""
        ) : Parcelable

        /**
         * A genre of the movie: id is an Int and type is kept as the wire's text, each with its
         * default when absent.
         */
        @Serializable
        @Parcelize
        data class Genre(
            val id: Int? = 0,
            val name: String? = "",
            val type: String? = ""
        ) : Parcelable

        /**
         * A source of the movie; type is the wire's status.
         */
        @Serializable
        @Parcelize
        data class Url(
            @SerialName("status")
            @JvmField
            val type: Int? = 0,
            @SerialName("subtitle")
            @JvmField
            val subtitles: List<Subtitle?>? = emptyList(),
            var url: String? = ""
        ) : Parcelable

        /**
         * A subtitle of a source; languageId is the wire's language.
         */
        @Serializable
        @Parcelize
        data class Subtitle(
            @SerialName("language")
            @JvmField
            val languageId: String? = "",
            @JvmField
            val url: String? = ""
        ) : Parcelable
    }
}
