package app.iptv.core.db.local.dao

import androidx.room.RoomSQLiteQuery
import app.iptv.core.data.local.dao.SeriesDao
import java.util.concurrent.Callable

/** Runs SeriesFragment's query of watched series ids; Room's flow calls it again on every change. */
class FavSeriesQueryCallable(private val dao: SeriesDao, private val query: RoomSQLiteQuery) : Callable<List<Long>> {
    override fun call() = dao.getIds(query)
}
