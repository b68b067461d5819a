package app.iptv.core.data.local.dao

import java.util.concurrent.Callable

/** Removes series [id] from the favourites; SeriesVM runs it in a Room transaction. */
class FavSeriesDeleteCallable(private val dao: SeriesDao, private val id: Long) : Callable<Unit> {
    override fun call() = dao.deleteFavSeries(id)
}
