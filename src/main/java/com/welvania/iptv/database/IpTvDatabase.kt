/*
 * Room database holding six entity tables, with LiveItemConverters converting field types that
 * Room can't store directly. Room generates the three DAO getters, and build opens the iptv.db
 * file.
 */
package com.welvania.iptv.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.iptv.core.data.local.dao.ChannelDao
import app.iptv.core.data.local.dao.IpTvDao
import app.iptv.core.data.local.dao.SeriesDao
import app.iptv.core.data.local.entity.FavSeries
import app.tv.iptv.data.model.history.SeriesInfo
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.data.local.entity.Favorite
import com.welvania.iptv.data.local.entity.StoredProgramme
import com.welvania.iptv.data.local.entity.WatchProgress

/**
 * Version 1 with no migrations added in build, so raising the version needs a migration or Room
 * fails on open.
 */
@Database(
    entities = [LiveItem::class, StoredProgramme::class, Favorite::class, WatchProgress::class,
        FavSeries::class, SeriesInfo::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(LiveItemConverters::class)
abstract class IpTvDatabase : RoomDatabase() {
    abstract val secondaryDao: IpTvDao
    abstract val primaryDao: SeriesDao
    abstract val tertiaryDao: ChannelDao

    companion object {
        /** The app's database file; AppModule provides the one instance. */
        @JvmStatic
        fun build(context: Context): IpTvDatabase =
            Room.databaseBuilder(context, IpTvDatabase::class.java, "iptv.db").build()
    }
}
