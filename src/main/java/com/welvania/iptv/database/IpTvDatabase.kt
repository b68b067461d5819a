package com.welvania.iptv.database

import androidx.room.RoomDatabase
import app.iptv.core.data.local.dao.ChannelDao
import app.iptv.core.data.local.dao.IpTvDao
import app.iptv.core.data.local.dao.SeriesDao

/**
 * Room generates the subclass; each abstract val supplies one DAO.
 */
abstract class IpTvDatabase : RoomDatabase() {
    abstract val secondaryDao: IpTvDao
    abstract val primaryDao: SeriesDao
    abstract val tertiaryDao: ChannelDao
}
