/*
 * Runs DAO round trips against an in-memory Room database, calling the DAO callables through
 * CoroutinesRoom directly. Writes go through execute inside a transaction. Reads run either once
 * through execute or as the first value of a flow that watches the named tables. Each test gets
 * its own database, so generated keys start fresh.
 */
package com.welvania.iptv.database

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.db.dao.DeleteVodFavByIdCallable
import app.db.dao.FavVodIdsCallable
import app.db.dao.InsertVodFavCallable
import app.di.db.local.dao.LanguageLiveItemsCallable
import app.di.db.local.dao.SetFavoriteChannelCallable
import app.iptv.core.db.local.dao.FavSeriesQueryCallable
import app.tv.iptv.data.model.history.SeriesInfo
import com.StringPool
import com.welvania.iptv.api.models.contentlist.Epg
import com.welvania.iptv.api.models.contentlist.Live
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.api.models.contentlist.Streams
import com.welvania.iptv.data.local.dao.FavoritesCallable
import com.welvania.iptv.data.local.entity.Favorite
import com.welvania.iptv.data.local.entity.WatchProgress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Round trips through the calls TvVM, TvFragment, VodVM, VodInfoFragment, ExoPlayerFragment and the series screens make. */
@RunWith(RobolectricTestRunner::class)
class IpTvDatabaseTest {
    /**
     * JUnit builds a new instance for each test, so each test opens an empty database, which close
     * releases afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IpTvDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun aFavouriteChannelIsStoredWithItsStreamsAndRemovedWhenUnfavoured() = runBlocking {
        val dao = db.secondaryDao
        val channel = LiveItem(contentId = "7", languageId = "4", title = "News", epg = Epg("d", "http://epg/7.xml"),
            streams = Streams("http://dvr/7", listOf(Live("http://live/7/hd.m3u8", "1", "HD"))), isFav = true)
        // Passing true runs the write inside a transaction.
        CoroutinesRoom.execute(dao.db, true, SetFavoriteChannelCallable(dao, channel))

        // There is one bind argument, and SQLite parameters are 1-based, hence index 1 below.
        val byLanguage = RoomSQLiteQuery.acquire("SELECT * FROM live_item WHERE language_id=?", 1)
        byLanguage.bindString(1, "4")
        val stored = CoroutinesRoom.createFlow(dao.db, false, arrayOf("live_item"), LanguageLiveItemsCallable(dao, byLanguage)).first()
        // In the fresh table the stored row gets key 1. Apart from that it equals the channel
        // passed in.
        assertEquals(channel.copy(uid = 1L), stored.single())

        val favoriteDao = db.tertiaryDao
        channel.isFav = false
        // The same callable with isFav set to false is what unfavours the channel.
        CoroutinesRoom.execute(dao.db, true, SetFavoriteChannelCallable(dao, channel))
        val query = RoomSQLiteQuery.acquire(StringPool.selectLiveItems(), 0)
        // After that, the favourites query finds nothing.
        assertEquals(emptyList<LiveItem>(),
            CoroutinesRoom.execute(favoriteDao.__db, false, CancellationSignal(), FavoritesCallable(favoriteDao, query)))
    }

    @Test
    fun aVodFavouriteAndTheLatestProgressAreReadBack() = runBlocking {
        val vodDao = db.secondaryDao
        CoroutinesRoom.execute(vodDao.db, true, InsertVodFavCallable(vodDao, Favorite(vodId = 42)))
        val ids = RoomSQLiteQuery.acquire("SELECT vod_id FROM vod_fav", 0)
        val favIds = CoroutinesRoom.createFlow(vodDao.db, false, arrayOf("vod_fav"), FavVodIdsCallable(vodDao, ids))
        assertEquals(listOf(42L), favIds.first())
        CoroutinesRoom.execute(vodDao.db, true, DeleteVodFavByIdCallable(vodDao, 42))
        // Reading the flow again after the delete reruns the query, which is now empty.
        assertEquals(emptyList<Long>(), favIds.first())

        vodDao.saveDuration(WatchProgress(null, 42, 3000, 90000))
        vodDao.saveDuration(WatchProgress(null, 42, 6000, 90000))
        // After saves at 3000 and 6000, getRecent gives 6000, the later one. A vod with no saves
        // gives null.
        assertEquals(6000L, vodDao.getRecent(42)!!.position)
        assertNull(vodDao.getRecent(43))
        // Vod 42 is listed once even though it was saved twice.
        assertEquals(listOf(42L), vodDao.getCtwMovies().first().map { it.vodId })
    }

    @Test
    fun aSeriesWatchHistoryRowIsReadBackAsTheLatestOne() = runBlocking {
        val seriesDao = db.primaryDao
        // Two positions are saved for series 5, and the later row, at 8000, is the one read back.
        seriesDao.saveLastPosition(SeriesInfo(null, 5, 0, 2, 4000, 1200000))
        seriesDao.saveLastPosition(SeriesInfo(null, 5, 1, 0, 8000, 1300000))

        val history = seriesDao.getSeriesWatchHistory(5).first()!!
        // history.uid is reused because the key is generated and not known in advance.
        assertEquals(SeriesInfo(history.uid, 5, 1, 0, 8000, 1300000), history)
        val watched = RoomSQLiteQuery.acquire(StringPool.selectSeriesIds(), 0)
        // The flow watches the watch history table, so it reruns when that table changes.
        val ids = CoroutinesRoom.createFlow(seriesDao.database, false, arrayOf(StringPool.seriesWatchHistory()),
            FavSeriesQueryCallable(seriesDao, watched))
        // Series 5 appears once although it has two history rows.
        assertEquals(listOf(5L), ids.first())
    }
}
