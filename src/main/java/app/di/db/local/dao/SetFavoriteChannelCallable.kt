package app.di.db.local.dao

import app.iptv.core.data.local.dao.IpTvDao
import com.welvania.iptv.api.models.contentlist.LiveItem
import java.util.concurrent.Callable

/** Stores or removes [liveItem] as a favourite channel; TvVM runs it in a Room transaction. */
class SetFavoriteChannelCallable(private val dao: IpTvDao, private val liveItem: LiveItem) : Callable<Unit> {
    override fun call() = dao.setFavorite(liveItem)
}
