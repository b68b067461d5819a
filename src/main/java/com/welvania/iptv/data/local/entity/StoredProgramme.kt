package com.welvania.iptv.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An EPG programme kept for a channel (table programmes); start and stop are epoch milliseconds.
 */
@Entity(tableName = "programmes")
data class StoredProgramme(
    @PrimaryKey(autoGenerate = true)
    val uid: Long? = null,
    val channel: String?,
    val start: Long,
    val stop: Long
)
