/*
 * Room type converters that turn Epg, Streams and Tv values into JSON text for storage and back
 * again, with each pair using one shared Json instance.
 */
package com.welvania.iptv.database

import androidx.room.TypeConverter
import com.welvania.iptv.api.models.contentlist.Epg
import com.welvania.iptv.api.models.contentlist.Streams
import com.welvania.iptv.api.models.epg.Tv
import kotlinx.serialization.json.Json

/**
 * Keeps the nested parts of a stored LiveItem (EPG addresses, streams, loaded EPG) as JSON text.
 */
class LiveItemConverters {
    /**
     * Ignoring unknown keys lets stored text that has extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Null maps to null in both directions, so an empty column round-trips as null.
     */
    @TypeConverter
    fun fromEpg(value: Epg?): String? = value?.let { json.encodeToString(Epg.serializer(), it) }

    /**
     * Stored text that isn't valid Epg JSON throws here, during the Room read.
     */
    @TypeConverter
    fun toEpg(value: String?): Epg? = value?.let { json.decodeFromString(Epg.serializer(), it) }

    @TypeConverter
    fun fromStreams(value: Streams?): String? = value?.let { json.encodeToString(Streams.serializer(), it) }

    @TypeConverter
    fun toStreams(value: String?): Streams? = value?.let { json.decodeFromString(Streams.serializer(), it) }

    @TypeConverter
    fun fromTv(value: Tv?): String? = value?.let { json.encodeToString(Tv.serializer(), it) }

    @TypeConverter
    fun toTv(value: String?): Tv? = value?.let { json.decodeFromString(Tv.serializer(), it) }
}
