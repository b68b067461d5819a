package com.welvania.iptv.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite movie (table vod_fav). Callers build it as Favorite(null, vodId, 1) or with vodId alone.
 */
@Entity(tableName = "vod_fav")
data class Favorite(
    @PrimaryKey(autoGenerate = true)
    val uid: Long? = null,
    @ColumnInfo(name = "vod_id")
    val vodId: Long,
    val isFav: Int = 1
)
