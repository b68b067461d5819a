package com.welvania.iptv.api.models.dralatra.series

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A series with its seasons. title is the wire's name, language its language_id; isFav is set
 * again from the local favourites after loading.
 */
@Serializable
@Parcelize
data class Data(
    @JvmField
    val id: Int? = 0,
    @SerialName("name")
    @JvmField
    val title: String? = "",
    @SerialName("original_name")
    val originalName: String? = "",
    val year: String? = "",
    val age: String? = "",
    val directors: List<Director?>? = emptyList(),
    val actors: List<Actor?>? = emptyList(),
    val trailer: String? = "",
    val picture: String? = "",
    val description: String? = "",
    @SerialName("language_id")
    @JvmField
    val language: Int? = 0,
    @SerialName("imdb_score")
    val imdbScore: Int? = 0,
    @SerialName("imdb_id")
    val imdbId: Int? = 0,
    val genres: List<Genre?>? = emptyList(),
    @JvmField
    val seasons: List<Season?>? = emptyList(),
    @SerialName("is_fav")
    @JvmField
    var isFav: Boolean = false
) : Parcelable
