/*
 * Opens KidsFragment through the navigation host from Behind.main(), after storing the kids year
 * and language and the VOD genre and menu positions as JSON. It checks the grid's six titles and
 * then drives the grid with key presses. The title poll runs up to 50 rounds of Behind.idle() plus
 * a 100 ms sleep. The remote part depends on that poll having filled the grid, because it expects
 * six item views before moving the selection and pressing OK to reach vodInfoFragment.
 */
package com.welvania.iptv.ui.view.kids

import android.view.KeyEvent
import app.prefs.PrefsUtils
import app.prefs.getPreferences
import com.rediptv.plus.R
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
import com.welvania.iptv.IpTvApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class KidsFragmentTest {

    @Test
    fun kidsGridShowsTheKidsTitlesOfTheStandIn() {
        com.welvania.iptv.Behind.seed()
        val app = RuntimeEnvironment.getApplication()
        // The defaults InitFragment seeds.
        val json = PrefsUtils.json
        getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("lastKidsYear", json.encodeToString(DralatraYear("All")))
            .putString("lastKidsLanguage", json.encodeToString(DralatraLanguage("all", 0, name = "All")))
            .putString("lastVodGenrePosition", json.encodeToString(0))
            .putString("lastMenuPosition", json.encodeToString(0))
            .apply()
        val host = com.welvania.iptv.Behind.main()
        host.navController.navigate(R.id.kidsFragment)
        com.welvania.iptv.Behind.idle()
        val kids = host.childFragmentManager.primaryNavigationFragment as KidsFragment

        // Starts empty so that a timed-out poll fails the size check below instead of throwing.
        var titles = emptyList<String?>()
        for (i in 0 until 50) {
            com.welvania.iptv.Behind.idle()
            // binding is nullable here, so each step is a safe call until the view exists.
            val adapter = kids.binding?.kidsGridView?.adapter
            if (adapter != null && adapter.count > 0) {
                titles = (0 until adapter.count).map { (adapter.getItem(it) as MovieList.Data).title }
                break
            }
            Thread.sleep(100)
        }
        // Genre 223 of the stand-in: six kids titles, every language and year.
        assertEquals(6, titles.size)
        assertTrue(titles.contains("Little Lantern"))

        // The titles are on screen, and the remote reaches them: Right from the genres focuses the grid,
        // Right again moves on by one title, and OK opens that title's details.
        val grid = kids.binding!!.kidsGridView
        // childCount == 6 holds only if every title has an item view laid out on screen.
        assertTrue(grid.isShown && grid.childCount == 6)
        val activity = kids.requireActivity()
        val key = { code: Int -> com.welvania.iptv.Behind.press(activity, code) }
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(grid.hasFocus())
        // Read before the second Right, so the check is relative to wherever focusing the grid
        // left the selection.
        val next = grid.selectedItemPosition + 1
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(next, grid.selectedItemPosition)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(R.id.vodInfoFragment, host.navController.currentDestination?.id)
        // Ties the opened details to the selected item: if focusing selected position 0, next is 1
        // and titles[1] must arrive as the movieItem argument.
        assertEquals(titles[next], host.navController.currentBackStackEntry?.arguments?.getParcelable<MovieList.Data>("movieItem")?.title)
    }
}
