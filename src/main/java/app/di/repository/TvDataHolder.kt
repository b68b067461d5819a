package app.di.repository

import app.iptv.core.data.EpgRemoteSource
import app.iptv.core.data.local.dao.ChannelDao
import app.iptv.core.data.local.dao.IpTvDao
import org.threeten.bp.format.DateTimeFormatter

/**
 * What live TV keeps beside the panel: the favourite channels (Room), the XMLTV time format and the
 * EPG source.
 */
class TvDataHolder(
    val ipTvDao: IpTvDao,
    val favoriteDao: ChannelDao,
    @JvmField val epgRemoteSource: EpgRemoteSource
) {
    val datesHolder = DatesHolder()

    /** XMLTV start and stop times, e.g. "20240101120000 +0100". */
    class DatesHolder {
        val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")
    }
}
