package com.welvania.iptv.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Playback progress of a movie (table vod_watch_history), in milliseconds. One row per movie: a new
 * save replaces the old one, so "SELECT * FROM vod_watch_history WHERE vod_id=?" reads the latest.
 */
@Entity(tableName = "vod_watch_history", indices = [Index(value = ["vod_id"], unique = true)])
data class WatchProgress(
    @PrimaryKey(autoGenerate = true)
    val uid: Long? = null,
    @ColumnInfo(name = "vod_id")
    val vodId: Long,
    val position: Long,
    val duration: Long
)
