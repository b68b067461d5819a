package com.welvania.iptv.api.models.dralatra.languagelist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A VOD language; the flags are 1 where the language has content of that kind.
 */
@Serializable
data class DralatraLanguage(
    @JvmField
    val code: String? = null,
    @JvmField
    val id: Int? = 0,
    @SerialName("is_adult_content_exist")
    @JvmField
    val isAdultContentExist: Int? = 0,
    @SerialName("is_kids_content_exist")
    @JvmField
    val isKidsContentExist: Int? = 0,
    @SerialName("is_movie_content_exist")
    @JvmField
    val isMovieContentExist: Int? = 0,
    @SerialName("is_music_content_exist")
    val isMusicContentExist: Int? = 0,
    @SerialName("is_radio_content_exist")
    val isRadioContentExist: Int? = 0,
    @SerialName("is_series_content_exist")
    @JvmField
    val isSeriesContentExist: Int? = 0,
    @JvmField
    val name: String? = null
)
