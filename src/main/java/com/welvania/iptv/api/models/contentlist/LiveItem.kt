/*
 * One content entry that serves both as a decoded JSON object and as a Room row in live_item, with
 * snake_case names used for JSON keys and column names alike.
 */
package com.welvania.iptv.api.models.contentlist

import com.welvania.iptv.api.models.epg.Tv
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null uid lets Room generate the key on insert; epgObj is read from the JSON key tv, and epg,
 * epgObj and isFav are var so they can be set after decoding.
 */
@Entity(tableName = "live_item")
@Serializable
data class LiveItem(
    @PrimaryKey(autoGenerate = true)
    val uid: Long? = null,
    @SerialName("content_id")
    @ColumnInfo(name = "content_id")
    val contentId: String? = "",
    @SerialName("country_id")
    @ColumnInfo(name = "country_id")
    val countryId: String? = "",
    var epg: Epg? = Epg(),
    @SerialName("genre_id")
    @ColumnInfo(name = "genre_id")
    val genreId: String? = "",
    @SerialName("image_url")
    @ColumnInfo(name = "image_url")
    val imageUrl: String? = "",
    @SerialName("language_id")
    @ColumnInfo(name = "language_id")
    val languageId: String? = "",
    val streams: Streams? = Streams(),
    val title: String? = "",
    @SerialName("tv")
    var epgObj: Tv? = null,
    var isFav: Boolean? = null
)
