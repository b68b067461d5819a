package app.db.dao

import app.iptv.core.data.local.dao.IpTvDao
import com.welvania.iptv.data.local.entity.Favorite
import java.util.concurrent.Callable

/** Adds a favourite movie; VodVM runs it in a Room transaction. */
class InsertVodFavCallable(private val dao: IpTvDao, private val favourite: Favorite) : Callable<Unit> {
    override fun call() = dao.insertVodFav(favourite)
}
