package app.tv.iptv.data.model.history

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Watch history of a series (table series_watch_history): the season and episode positions last
 * played and the playback position and duration in milliseconds. One row per series: a new save
 * replaces the old one.
 */
@Entity(tableName = "series_watch_history", indices = [Index(value = ["series_id"], unique = true)])
data class SeriesInfo(
    @PrimaryKey(autoGenerate = true)
    val uid: Long?,
    @ColumnInfo(name = "series_id")
    val seriesId: Long,
    val season: Int,
    val episode: Int,
    @JvmField
    val position: Long,
    @JvmField
    val duration: Long?
)
