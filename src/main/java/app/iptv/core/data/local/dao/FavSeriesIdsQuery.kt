package app.iptv.core.data.local.dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Runs SeriesVM's query of favourite series ids; Room's flow calls it again on every change. */
class FavSeriesIdsQuery(private val dao: SeriesDao, private val query: RoomSQLiteQuery) : Callable<List<Long>> {
    override fun call() = dao.getIds(query)
}
