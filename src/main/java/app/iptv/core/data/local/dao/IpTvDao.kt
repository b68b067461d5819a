package app.iptv.core.data.local.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.StringPool
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.data.local.entity.Favorite
import com.welvania.iptv.data.local.entity.WatchProgress
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Live TV and VOD tables: favourite channels (live_item), EPG programmes, favourite movies (vod_fav)
 * and movie progress (vod_watch_history). The view models run the blocking members through
 * CoroutinesRoom on [db].
 */
@Dao
abstract class IpTvDao(val db: RoomDatabase) {

    @Insert
    abstract fun insertLiveItem(liveItem: LiveItem)

    @Query("DELETE FROM live_item WHERE content_id = :contentId")
    abstract fun deleteLiveItem(contentId: String?)

    /** A favourite channel is stored; an unfavoured one is removed. */
    fun setFavorite(liveItem: LiveItem) {
        if (liveItem.isFav == true) insertLiveItem(liveItem) else deleteLiveItem(liveItem.contentId)
    }

    @RawQuery
    abstract fun getLiveItems(query: SupportSQLiteQuery): List<LiveItem>

    @Query("DELETE FROM programmes WHERE stop < :before")
    abstract fun deleteProgrammesBefore(before: Long)

    @Insert
    abstract fun insertVodFav(favorite: Favorite)

    @Query("DELETE FROM vod_fav WHERE vod_id = :vodId")
    abstract fun deleteVodFavById(vodId: Long)

    @RawQuery
    abstract fun getIds(query: SupportSQLiteQuery): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertWatchProgress(watchProgress: WatchProgress)

    /** Stores the progress of a movie, replacing the one saved before. */
    suspend fun saveDuration(watchProgress: WatchProgress) =
        CoroutinesRoom.execute(db, true, Callable { insertWatchProgress(watchProgress) })

    @RawQuery
    abstract fun getWatchProgress(query: SupportSQLiteQuery): WatchProgress?

    /** The saved progress of movie [vodId], or null. */
    suspend fun getRecent(vodId: Long): WatchProgress? {
        val query = SimpleSQLiteQuery(StringPool.selectVodHistoryById(), arrayOf(vodId))
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable { getWatchProgress(query) })
    }

    @RawQuery(observedEntities = [WatchProgress::class])
    abstract fun getWatchProgressList(query: SupportSQLiteQuery): Flow<List<WatchProgress>>

    /** The movies with saved progress ("continue watching"); only vodId is read. */
    fun getCtwMovies(): Flow<List<WatchProgress>> =
        getWatchProgressList(SimpleSQLiteQuery(StringPool.selectVodIds()))
}
