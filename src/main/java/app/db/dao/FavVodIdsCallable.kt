package app.db.dao

import androidx.room.RoomSQLiteQuery
import app.iptv.core.data.local.dao.IpTvDao
import java.util.concurrent.Callable

/** Runs VodVM's query of favourite movie ids; Room's flow calls it again on every change. */
class FavVodIdsCallable(private val dao: IpTvDao, private val query: RoomSQLiteQuery) : Callable<List<Long>> {
    override fun call() = dao.getIds(query)
}
