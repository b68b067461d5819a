/*
 * Robolectric tests that drive the VOD screen as a user would and wait for its asynchronous
 * loading. Each test reaches VodFragment through menu keys or a direct navigate, then polls with
 * idleUntil until the genre and movie adapters fill. They check Back folding the genre list, the
 * All genre's first page, and the blue key's favourite reaching vod_fav and the Favourites genre.
 */
package com.welvania.iptv.ui.view.vod

import android.view.KeyEvent
import androidx.sqlite.db.SimpleSQLiteQuery
import app.di.AppModule
import app.iptv.core.event.KeyEventData
import org.greenrobot.eventbus.EventBus
import app.prefs.PrefsUtils
import app.prefs.getPreferences
import com.rediptv.plus.R
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class VodFragmentTest {

    /**
     * Polls up to 50 rounds of idle, check and a 100 ms sleep; if check never holds it returns
     * quietly, leaving the failure to the caller's next assertion.
     */
    private fun idleUntil(check: () -> Boolean) {
        for (i in 0 until 50) {
            com.welvania.iptv.Behind.idle()
            if (check()) return
            Thread.sleep(100)
        }
    }

    /** Opens the VOD screen behind the licence and loads the All genre's first page. */
    private fun openAllGenre(): VodFragment {
        com.welvania.iptv.Behind.seed()
        // The defaults InitFragment seeds.
        val json = PrefsUtils.json
        val app = RuntimeEnvironment.getApplication()
        // Each value is JSON-encoded with PrefsUtils.json and stored before main and the
        // navigation below run.
        getPreferences(app).edit()
            .putString("lastVodYear", json.encodeToString(DralatraYear("All")))
            .putString("lastVodLanguage", json.encodeToString(DralatraLanguage("all", 0, name = "All")))
            .putString("lastVodGenrePosition", json.encodeToString(0))
            .putString("lastMenuPosition", json.encodeToString(0))
            .apply()
        val host = com.welvania.iptv.Behind.main()
        host.navController.navigate(R.id.vodFragment)
        com.welvania.iptv.Behind.idle()
        // The cast holds once idle has run the navigation, making VodFragment the host's primary
        // navigation fragment.
        val vod = host.childFragmentManager.primaryNavigationFragment as VodFragment

        // All, Favourites and Continue watching come before the stand-in's genres.
        idleUntil { vod.vodGenreAdapter.count > 3 }
        assertEquals("All", vod.vodGenreAdapter.getItem(0).name)
        // A click with a null view at position 0 selects All, whose first page the next wait
        // expects.
        vod.binding.vodGenres.performItemClick(null, 0, 0)
        idleUntil { vod.vodAdapter.count > 0 }
        return vod
    }

    @Test
    fun backFromMoviesFirstFoldsTheGenreListThenReturnsToTheMenu() {
        com.welvania.iptv.Behind.seed()
        val host = com.welvania.iptv.Behind.main()
        val activity = host.requireActivity()
        val press = { code: Int -> com.welvania.iptv.Behind.press(activity, code) }
        // Menu: Right from Live TV to Movies, OK.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        val vod = host.childFragmentManager.primaryNavigationFragment as VodFragment
        idleUntil { vod.vodAdapter.count > 0 }
        assertTrue(vod.binding.vodGenres.isShown)
        // The first Back stays on vodFragment and folds only the genre list, leaving the vertical
        // label shown.
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.vodFragment, host.navController.currentDestination!!.id)
        assertTrue(!vod.binding.vodGenres.isShown && vod.binding.vodVerticalText.isShown)
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.menuFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theAllGenreShowsTheFirstPageOfTwentyFromTheStandIn() {
        val vod = openAllGenre()
        val titles = (0 until vod.vodAdapter.count).map { (vod.vodAdapter.getItem(it) as MovieList.Data).title }
        // The stand-in's 40 movies outside the adult genres, newest first: a page of 20.
        assertEquals(20, titles.size)
        assertEquals("Red Meridian", titles[0])
        // totalItems counts all 40 matching movies although the adapter holds only the 20 of the
        // first page.
        assertEquals(40, vod.totalItems)
    }

    @Test
    fun theBlueKeyStoresTheSelectedMovieAsFavouriteWhichTheFavouritesGenreLists() {
        val vod = openAllGenre()
        vod.binding.vodGridView.requestFocus()
        // Index 2 is the third movie; the grid holds focus and selection so that the blue key
        // below acts on it.
        vod.binding.vodGridView.setSelection(2)
        com.welvania.iptv.Behind.idle()
        val movie = vod.vodAdapter.getItem(2) as MovieList.Data
        // The key reaches the screen as a KeyEventData posted on the default EventBus, not through
        // view dispatch.
        EventBus.getDefault().post(KeyEventData(KeyEvent.KEYCODE_PROG_BLUE, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_BLUE)))
        val dao = (RuntimeEnvironment.getApplication() as IpTvApplication).generatedComponent().let { AppModule.getDao(it) }
        val query = SimpleSQLiteQuery("SELECT vod_id FROM vod_fav")
        // Each call runs getIds on a new single-thread executor and blocks on get, keeping the
        // database query off the test thread.
        val ids = { java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<Long>> { dao.getIds(query) }.get() }
        idleUntil { ids().isNotEmpty() }
        // vod_id holds Long values, so movie.id is converted with toLong before comparing.
        assertEquals(listOf(movie.id!!.toLong()), ids())
        assertTrue(movie.isFavorite)

        // The Favourites genre, selected and clicked, asks for the stored ids and lists only that movie.
        vod.binding.vodGenres.requestFocus()
        // Position 1 is Favourites, right after All.
        vod.binding.vodGenres.setSelection(1)
        com.welvania.iptv.Behind.idle()
        vod.binding.vodGenres.performItemClick(null, 1, 0)
        // A fixed wait instead of idleUntil: the adapter still holds the All page, so a count
        // check could pass before the Favourites list replaces it.
        for (i in 0 until 30) { com.welvania.iptv.Behind.idle(200); Thread.sleep(100) }
        assertEquals(listOf(movie.title), (0 until vod.vodAdapter.count).map { (vod.vodAdapter.getItem(it) as MovieList.Data).title })
    }
}
