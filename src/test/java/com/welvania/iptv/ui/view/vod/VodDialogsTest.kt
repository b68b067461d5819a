/*
 * A Robolectric test of the VOD filter and search dialogs, each opened by a coloured remote key.
 * It seeds the VOD preferences, navigates to VodFragment, and selects genre 0 once the genres
 * load. It then picks German in the language dialog and 2024 in the year dialog, checking the
 * movie grid's titles after each pick. Finally it searches a keyword and checks that a click on
 * the result navigates to the details with the movie as an argument. Each step waits by polling,
 * because the grid reloads asynchronously.
 */
package com.welvania.iptv.ui.view.vod

import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import app.iptv.core.event.KeyEventData
import app.prefs.PrefsUtils
import app.prefs.getPreferences
import com.rediptv.plus.R
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import com.welvania.iptv.ui.view.vod.language.VodLanguageFragment
import com.welvania.iptv.ui.view.vod.search.VodSearchFragment
import com.welvania.iptv.ui.view.vod.year.VodYearFragment
import kotlinx.serialization.encodeToString
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class VodDialogsTest {

    /**
     * Polls up to 50 times with 100 ms sleeps, about five seconds, and returns without failing;
     * the assert that follows reports a timeout.
     */
    private fun idleUntil(check: () -> Boolean) {
        for (i in 0 until 50) {
            com.welvania.iptv.Behind.idle()
            if (check()) return
            Thread.sleep(100)
        }
    }

    /**
     * Posts only a key-down through EventBus, then idles so any dialog it opens is attached before
     * the caller looks it up.
     */
    private fun press(keyCode: Int) {
        EventBus.getDefault().post(KeyEventData(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode)))
        com.welvania.iptv.Behind.idle()
    }

    /** A remote key as the focused window takes it: the dialog's. */
    private fun key(dialog: DialogFragment, keyCode: Int) = com.welvania.iptv.Behind.press(dialog.requireDialog(), keyCode)

    /**
     * Titles in adapter order; callers compare them as a set when order does not matter.
     */
    private fun titles(vod: VodFragment) = (0 until vod.vodAdapter.count).map { (vod.vodAdapter.getItem(it) as MovieList.Data).title }

    @Test
    fun languageAndYearFilterTheGridAndSearchOpensTheDetails() {
        com.welvania.iptv.Behind.seed()
        // The defaults InitFragment seeds.
        val json = PrefsUtils.json
        val app = RuntimeEnvironment.getApplication()
        // The year and language defaults are stored as JSON objects, and the positions as encoded
        // numbers.
        getPreferences(app).edit()
            .putString("lastVodYear", json.encodeToString(DralatraYear("All")))
            .putString("lastVodLanguage", json.encodeToString(DralatraLanguage("all", 0, name = "All")))
            .putString("lastVodYearPosition", json.encodeToString(0))
            .putString("lastVodLanguagePosition", json.encodeToString(0))
            .putString("lastVodGenrePosition", json.encodeToString(0))
            .putString("lastMenuPosition", json.encodeToString(0))
            .putString("is_adult_on", json.encodeToString(false))
            .apply()
        val host = com.welvania.iptv.Behind.main()
        host.navController.navigate(R.id.vodFragment)
        com.welvania.iptv.Behind.idle()
        val vod = host.childFragmentManager.primaryNavigationFragment as VodFragment
        // Waiting for more than three genres means the list has loaded before row 0 is clicked;
        // that reloads the grid.
        idleUntil { vod.vodGenreAdapter.count > 3 }
        vod.binding.vodGenres.performItemClick(null, 0, 0)
        idleUntil { vod.vodAdapter.count > 0 }

        // Red key: the language dialog; German reloads the All genre with the stand-in's German titles.
        press(KeyEvent.KEYCODE_PROG_RED)
        val language = host.childFragmentManager.fragments.filterIsInstance<VodLanguageFragment>().single()
        // Elvis binds tighter than >, so this reads as (count ?: 0) > 0.
        idleUntil { language.binding.languageGrid.adapter?.count ?: 0 > 0 }
        // The grid has its size in the dialog and holds the focus; Right moves to German and OK picks it.
        val grid = language.binding.languageGrid
        // A non-zero size shows the grid was laid out inside the dialog window, and hasFocus shows
        // it takes the remote keys.
        assertTrue(grid.width > 0 && grid.height > 0 && grid.hasFocus())
        val german = language.languageAdapter.items.indexOfFirst { it.name == "German" }
        // Starting from index 0, pressing Right german times lands on German; with German at index
        // 3, for example, that is three presses.
        repeat(german) { key(language, KeyEvent.KEYCODE_DPAD_RIGHT) }
        key(language, KeyEvent.KEYCODE_DPAD_CENTER)
        // Waiting for exactly seven titles keeps the earlier, unfiltered list from passing.
        idleUntil { titles(vod).size == 7 }
        assertEquals(setOf("Nachtzug", "Der Gärtner", "Grenzland", "Zeitsprung", "Der Brief", "Kalter Fluss", "Die kleine Wolke"),
            titles(vod).toSet())

        // Green key: the year dialog; 2024 leaves the one German title of that year.
        press(KeyEvent.KEYCODE_PROG_GREEN)
        val year = host.childFragmentManager.fragments.filterIsInstance<VodYearFragment>().single()
        idleUntil { year.binding.gridView.adapter?.count ?: 0 > 0 }
        // The language pick reset the year: All, the first, is the one marked.
        assertEquals("All", year.adapter.items[year.adapter.position].year)
        year.binding.gridView.performItemClick(null, year.adapter.items.indexOfFirst { it.year == "2024" }, 0)
        idleUntil { titles(vod).size == 1 }
        assertEquals(listOf("Kalter Fluss"), titles(vod))

        // Yellow key: search; a typed keyword lists the matching title, and a click opens its details.
        press(KeyEvent.KEYCODE_PROG_YELLOW)
        val search = host.childFragmentManager.fragments.filterIsInstance<VodSearchFragment>().single()
        search.binding.searchInput.setText("meridian")
        // The 600 passed to idle lets delayed work after typing run before the results are polled.
        com.welvania.iptv.Behind.idle(600)
        idleUntil { search.binding.resultGrid.adapter?.count ?: 0 > 0 }
        assertEquals(listOf("Red Meridian"), search.movieAdapter.movies.map { it.title })
        search.binding.resultGrid.performItemClick(null, 0, 0)
        assertEquals(R.id.vodInfoFragment, host.navController.currentDestination?.id)
        // The details destination receives the clicked movie as the Parcelable movieItem argument.
        assertEquals("Red Meridian", host.navController.currentBackStackEntry?.arguments?.getParcelable<MovieList.Data>("movieItem")?.title)
    }
}
