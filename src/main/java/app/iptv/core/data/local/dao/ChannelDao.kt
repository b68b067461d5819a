package app.iptv.core.data.local.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import com.welvania.iptv.api.models.contentlist.LiveItem

/**
 * Reads the favourite channels (live_item) at the start of live TV; queries run on [__db].
 */
@Dao
abstract class ChannelDao(val __db: RoomDatabase) {

    @RawQuery
    abstract fun getLiveItems(query: SupportSQLiteQuery): List<LiveItem>
}
