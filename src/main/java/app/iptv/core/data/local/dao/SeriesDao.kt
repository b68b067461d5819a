package app.iptv.core.data.local.dao

import androidx.room.CoroutinesRoom
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import app.iptv.core.data.local.entity.FavSeries
import app.tv.iptv.data.model.history.SeriesInfo
import com.StringPool
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Series tables: favourite series (series_fav) and watch history (series_watch_history). The view
 * models run the blocking members through CoroutinesRoom on [db] (also named [database]).
 */
@Dao
abstract class SeriesDao(val db: RoomDatabase) {
    val database: RoomDatabase get() = db

    @Insert
    abstract fun insertFavSeries(favSeries: FavSeries)

    @Query("DELETE FROM series_fav WHERE series_id = :seriesId")
    abstract fun deleteFavSeries(seriesId: Long)

    @RawQuery
    abstract fun getIds(query: SupportSQLiteQuery): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSeriesInfo(seriesInfo: SeriesInfo)

    /** Stores the watch history of a series, replacing the one saved before. */
    suspend fun saveLastPosition(seriesInfo: SeriesInfo) =
        CoroutinesRoom.execute(db, true, Callable { insertSeriesInfo(seriesInfo) })

    @RawQuery(observedEntities = [SeriesInfo::class])
    abstract fun getSeriesInfo(query: SupportSQLiteQuery): Flow<SeriesInfo?>

    /** The latest watch history of series [seriesId]; emits again on every change. */
    fun getSeriesWatchHistory(seriesId: Long): Flow<SeriesInfo?> =
        getSeriesInfo(SimpleSQLiteQuery(StringPool.selectSeriesHistoryById(), arrayOf(seriesId)))
}
