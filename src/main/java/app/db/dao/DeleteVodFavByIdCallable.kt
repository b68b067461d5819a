package app.db.dao

import app.iptv.core.data.local.dao.IpTvDao
import java.util.concurrent.Callable

/** Removes movie [vodId] from the favourites; VodVM runs it in a Room transaction. */
class DeleteVodFavByIdCallable(private val dao: IpTvDao, private val vodId: Long) : Callable<Unit> {
    override fun call() = dao.deleteVodFavById(vodId)
}
