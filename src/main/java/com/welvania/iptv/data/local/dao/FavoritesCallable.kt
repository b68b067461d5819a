/*
 * Runs a prepared Room query for LiveItems as a Callable.
 */
package com.welvania.iptv.data.local.dao

import androidx.room.RoomSQLiteQuery
import app.iptv.core.data.local.dao.ChannelDao
import com.welvania.iptv.api.models.contentlist.LiveItem
import java.util.concurrent.Callable

/** Reads the favourite channels with the query TvFragment builds. */
class FavoritesCallable(private val dao: ChannelDao, private val query: RoomSQLiteQuery) : Callable<List<LiveItem>> {
    /**
     * Returns the DAO's rows; if the read throws, the exception reaches the caller after the
     * release.
     */
    override fun call(): List<LiveItem> = try {
        dao.getLiveItems(query)
    } finally {
        // The query is released in every case, so each instance serves only one call.
        query.release()
    }
}
