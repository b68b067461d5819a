package app.di.db.local.dao

import androidx.room.RoomSQLiteQuery
import app.iptv.core.data.local.dao.IpTvDao
import com.welvania.iptv.api.models.contentlist.LiveItem
import java.util.concurrent.Callable

/** Runs TvVM's live_item query of one language; Room's flow calls it again on every change. */
class LanguageLiveItemsCallable(private val dao: IpTvDao, private val query: RoomSQLiteQuery) : Callable<List<LiveItem>> {
    override fun call() = dao.getLiveItems(query)
}
