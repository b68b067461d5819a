/*
 * Drives the adult live and adult VOD screens under Robolectric. Each test stores the JSON-encoded
 * preferences these screens read, takes the NavHostFragment from Behind.main(), navigates to one
 * destination and polls that fragment's list adapters. openMain has to run before any navigation,
 * because the preferences must be written before Behind.main() builds the host. waitFor gives a
 * screen up to 60 rounds of Behind.idle() and a 100 ms sleep, about six seconds. It returns
 * silently on timeout, so the asserts that follow are what report a failure.
 */
package com.welvania.iptv.ui.view.adult

import androidx.navigation.fragment.NavHostFragment
import app.prefs.PrefsUtils
import app.prefs.getPreferences
import com.rediptv.plus.R
import com.welvania.iptv.Behind
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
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
class AdultScreensTest {

    /**
     * Behind.seed() runs first, then each value goes through PrefsUtils.json, so it is stored as
     * JSON text: the Int 0 becomes 0 and the String _4K becomes a quoted string.
     */
    private fun openMain(): NavHostFragment {
        com.welvania.iptv.Behind.seed()
        val app = RuntimeEnvironment.getApplication()
        // The defaults InitFragment seeds.
        val json = PrefsUtils.json
        // apply() updates the in-memory preferences at once, so readers in Behind.main() see the
        // values without waiting for the disk write.
        getPreferences(app).edit()
            .putString("channelQuality", json.encodeToString("_4K"))
            .putString("lastTvChannelPosition", json.encodeToString(0))
            .putString("lastAdultGenrePosition", json.encodeToString(0))
            .putString("lastVodGenrePosition", json.encodeToString(0))
            .putString("lastVodYear", json.encodeToString(DralatraYear("All")))
            .putString("lastVodLanguage", json.encodeToString(DralatraLanguage("all", 0, name = "All")))
            .putString("lastMenuPosition", json.encodeToString(0))
            .apply()
        return com.welvania.iptv.Behind.main()
    }

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 60) {
            com.welvania.iptv.Behind.idle()
            // The check runs after idling, so work posted in the previous round has had its turn
            // before it is judged.
            if (check()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun adultLiveListsTheAdultChannelsAndPlaysOneWithTheRAuthHeader() = Behind.served { served ->
        val host = openMain()
        host.navController.navigate(R.id.adultLiveFragment)
        com.welvania.iptv.Behind.idle()
        // The fragment navigate just showed is the primary navigation fragment; the cast throws if
        // the destination did not open.
        val live = host.childFragmentManager.primaryNavigationFragment as AdultLiveFragment
        // The elvis operator binds tighter than >, so a missing adapter counts as 0 and keeps the
        // wait going.
        waitFor { live.binding.tvChannelList.adapter?.count ?: 0 > 0 }
        // The adapter is read without a null check, so this throws if the wait timed out before an
        // adapter was set.
        val adapter = live.binding.tvChannelList.adapter
        val titles = (0 until adapter.count).map { (adapter.getItem(it) as LiveItem).title }
        // Language 500 of the stand-in: its two adult channels.
        assertEquals(listOf("Night Lounge", "Velvet Late"), titles)
        // The saved position (0) is clicked: channel 901 is requested with the R-Auth header.
        // The stand-in logs header names as the JDK server spells them ("R-auth").
        val signed = { served { it.contains("/hls/live/901/") && it.contains("R-auth=02:fc") } }
        // The stream loads on the player's own thread: wait without running the main looper.
        for (i in 0 until 50) if (!signed()) Thread.sleep(100)
        // The final check turns a timeout of the 50 × 100 ms loop, about five seconds, into a
        // failure.
        assertTrue(signed())
    }

    @Test
    fun adultVodShowsTheAdultGenresAndTheTitlesOfTheFirst() {
        val host = openMain()
        host.navController.navigate(R.id.adultVodFragment)
        com.welvania.iptv.Behind.idle()
        val vod = host.childFragmentManager.primaryNavigationFragment as AdultVodFragment
        // The wait is only on the title grid; the genre list below is read without a wait of its
        // own.
        waitFor { (vod.binding.adultVodList.adapter?.count ?: 0) > 0 }
        val genres = vod.binding.adultGenres.adapter
        assertEquals(listOf("Adult Classics", "Late Night"), (0 until genres.count).map { (genres.getItem(it) as DralatraGenreListItem).name })
        val grid = vod.binding.adultVodList.adapter
        val titles = (0 until grid.count).map { (grid.getItem(it) as MovieList.Data).title }
        // Genre names are compared exactly and in order, while the titles only have to be
        // non-empty.
        assertTrue(titles.isNotEmpty())
    }
}
