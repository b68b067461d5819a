package app.iptv.core.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite series (table series_fav).
 */
@Entity(tableName = "series_fav")
data class FavSeries(
    @PrimaryKey(autoGenerate = true)
    val uid: Long? = null,
    @ColumnInfo(name = "series_id")
    val seriesId: Long
)
