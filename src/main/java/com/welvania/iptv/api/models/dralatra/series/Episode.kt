/*
 * An episode of a series season, with its playable sources.
 */
package com.welvania.iptv.api.models.dralatra.series

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * episodeNumber is text, not a number, so ordering episodes needs parsing. urls may hold null
 * entries, which readers must skip.
 */
@Serializable
@Parcelize
data class Episode(
    val id: Int? = 0,
    @SerialName("season_id")
    val seasonId: Int? = 0,
    val name: String? = "",
    @SerialName("episode_number")
    val episodeNumber: String? = "",
    @JvmField
    val urls: List<Url?>? = emptyList(),
    val trailer: String? = "",
    val picture: String? = "",
    val description: String? = ""
) : Parcelable
