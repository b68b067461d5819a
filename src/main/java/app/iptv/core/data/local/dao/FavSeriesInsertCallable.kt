package app.iptv.core.data.local.dao

import app.iptv.core.data.local.entity.FavSeries
import java.util.concurrent.Callable

/** Adds a favourite series; SeriesVM runs it in a Room transaction. */
class FavSeriesInsertCallable(private val dao: SeriesDao, private val fav: FavSeries) : Callable<Unit> {
    override fun call() = dao.insertFavSeries(fav)
}
