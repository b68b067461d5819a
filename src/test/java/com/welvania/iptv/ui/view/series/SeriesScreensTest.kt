/*
 * Exercises the series grid, the details screen and the episode player under Robolectric. Some
 * tests use key presses through Behind.press; others navigate straight to a destination with its
 * arguments. Before each test, seedPreferences runs Behind.seed() and stores the menu and series
 * defaults as raw JSON. host is created lazily on first use, so those preferences are in place
 * before Behind.main() builds it. open() navigates, idles once and returns the last fragment in
 * the host's child manager. waitFor allows 200 rounds of idle plus a 25 ms sleep, about five
 * seconds, and returns without failing on timeout.
 */
package com.welvania.iptv.ui.view.series

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import app.prefs.PrefsUtils
import app.tv.iptv.data.model.history.SeriesInfo
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.series.Data
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment
import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.welvania.iptv.Behind
import com.welvania.iptv.IpTvApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class SeriesScreensTest {

    @Before
    fun seedPreferences() {
        com.welvania.iptv.Behind.seed()
        // What the start (InitFragment) leaves stored.
        PrefsUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("lastMenuPosition", "0")
            .putString("lastSeriesGenrePosition", "0")
            .putString("lastSeriesLanguage", "{\"id\":-1,\"name\":\"All\"}")
            .putString("lastSeriesYear", "{\"year\":\"All\"}")
            .apply()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            com.welvania.iptv.Behind.idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own host.
     */
    private val host by lazy { com.welvania.iptv.Behind.main() }

    private fun open(destination: Int, args: Bundle? = null): Fragment {
        host.navController.navigate(destination, args)
        com.welvania.iptv.Behind.idle()
        // The newest fragment comes last in the list, whether or not it is the primary navigation
        // fragment.
        return host.childFragmentManager.fragments.last()
    }

    private fun seriesDetail(fragment: Fragment, id: Int): Data {
        val vm = (fragment as SeriesInfoFragment).seriesVM
        // Waits until the view model's detail has the requested id, so a detail left over from
        // another series is not returned; the !! throws if it never arrives.
        waitFor { vm.seriesDetail.value?.id == id }
        return vm.seriesDetail.value!!
    }

    @Test
    fun backFromSeriesFirstFoldsTheGenreListThenReturnsToTheMenu() {
        val activity = host.requireActivity()
        val press = { code: Int -> com.welvania.iptv.Behind.press(activity, code) }
        // Menu: Right, Right from Live TV to Series, OK.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // This is read right after OK with no wait, so the cast relies on the navigation having
        // completed within the press.
        val fragment = host.childFragmentManager.primaryNavigationFragment as SeriesFragment
        waitFor { fragment.binding?.seriesGridView?.adapter?.count ?: 0 > 0 }
        assertTrue(fragment.binding!!.seriesGenres.isShown)
        // The first Back stays on seriesFragment and swaps the open genre list for its vertical
        // label; only the second Back leaves.
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.seriesFragment, host.navController.currentDestination!!.id)
        assertTrue(!fragment.binding!!.seriesGenres.isShown && fragment.binding!!.seriesVerticalText.isShown)
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.menuFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theSeriesGridShowsTheStandInSeriesOfAllGenres() {
        val fragment = open(R.id.seriesFragment) as SeriesFragment
        waitFor { fragment.binding?.seriesGridView?.adapter?.count ?: 0 > 0 }
        // Titles are taken from the view model's list; the wait above only checks that the adapter
        // is non-empty.
        val titles = fragment.seriesVM.seriesItems.map { it.title }
        // Ten series, newest first.
        assertEquals(10, titles.size)
        assertEquals("Kayıp Dosyalar", titles[0])
        // With genre position 0 stored, the binding's genreName is All.
        assertEquals("All", fragment.binding!!.genreName)
    }

    @Test
    fun blueStoresASeriesWhichTheFavouritesGenreListsAloneReachedWithTheRemote() {
        val fragment = open(R.id.seriesFragment) as SeriesFragment
        val activity = fragment.requireActivity()
        val press = { code: Int -> com.welvania.iptv.Behind.press(activity, code) }
        waitFor { fragment.binding?.seriesGridView?.adapter?.count ?: 0 > 0 }
        // Focus is placed on the grid directly. One Right from there selects index 1, which is why
        // getItem(1) is the series that Blue stored.
        fragment.binding!!.seriesGridView.requestFocus()
        // Right to the second series (the genre list folds into its label); Blue stores it.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_PROG_BLUE)
        val favourite = fragment.seriesAdapter.getItem(1)
        // favSeries fills asynchronously after Blue is pressed.
        waitFor { fragment.favSeries.isNotEmpty() }
        // Left twice reaches the genre list again; Down and OK open Favourites, which lists that series alone.
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(fragment.binding!!.seriesGenres.hasFocus())
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // A fixed pause is used instead of waitFor, because the check is that exactly one title
        // remains, and the list is read only after this time.
        repeat(20) { com.welvania.iptv.Behind.idle(200); Thread.sleep(100) }
        assertEquals(listOf(favourite.title), fragment.seriesVM.seriesItems.map { it.title })
    }

    @Test
    fun theDetailsListSeasonsAndEpisodesAndResumeFromTheHistory() {
        // History for series 1, saved below. Its 65_000L must come back as seriesLastPosition, and
        // the details are expected to open on Season 2, Episode 3.
        val history = SeriesInfo(null, 1L, 1, 2, 65_000L, 1_800_000L)
        val seed = open(R.id.seriesFragment) as SeriesFragment
        // Saved through the series view model before the details open, so the details can find it.
        runBlocking { seed.seriesVM.saveLastPosition(history) }
        val fragment = open(R.id.seriesInfoFragment, Bundle().apply { putParcelable("seriesItem", Data(id = 1, title = "Harbour Lights")) }) as SeriesInfoFragment
        waitFor { fragment.binding.continueButton.visibility == View.VISIBLE && fragment.binding.seriesSeasonListview.adapter != null }
        // The details for series 1 have three seasons, and the season shown has six episodes.
        assertEquals(3, fragment.seasonAdapter.count)
        assertEquals(6, fragment.episodeAdapter.count)
        assertEquals("Season 2", fragment.binding.seasonButton.text.toString())
        assertEquals("Episode 3", fragment.binding.episodeButton.text.toString())
        assertEquals(65_000L, fragment.savedArguments.getLong("seriesLastPosition"))
        // The buttons keep their widths in a row below the texts (the last, Favourite, included).
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val b = fragment.binding
        // top() gives a view's y position in the window. The season button must start at or below
        // the bottom of historyView, and favButton must still have a width greater than 0.
        assertTrue(b.favButton.width > 0 && top(b.seasonButton) >= top(b.historyView) + b.historyView.height)
    }

    @Test
    fun aSubtitlePickedWithThePencilAfterTheControlsHideIsServed() = Behind.served { served ->
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val key = { code: Int -> Behind.press(host, code) }
        // No VOD language is chosen (the stored one is All). Right twice to Series, OK; OK on the first series (Kayıp Dosyalar), OK on Play.
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? SeriesFragment)?.binding?.seriesGridView?.adapter?.count ?: 0 > 0 }
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        // Waits until Play has focus and the source list is set, so the next OK presses Play.
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? SeriesInfoFragment)?.binding?.run { playButton.hasFocus() && seriesSourceListview.adapter != null } == true }
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val player = { host.childFragmentManager.fragments.firstOrNull { it is SerieExoPlayerFragment } as? SerieExoPlayerFragment }
        // More than two entries means the list holds OFF, Turkish and English before it is opened.
        waitFor { player()?.view?.findViewById<ListView>(R.id.subtitleListView)?.adapter?.count ?: 0 > 2 }
        assertFalse(player()!!.subtitleListView.isShown)

        // OK shows the controls, Right five times reaches the pencil, OK opens OFF / Turkish / English; Down twice to English.
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(5) { key(KeyEvent.KEYCODE_DPAD_RIGHT) }
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        // The list is shown right after OK, while the controls are still up.
        assertTrue(player()!!.subtitleListView.isShown)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        // The controls hide after 5 s; OK then picks English, which the stand-in serves.
        Behind.idle(6_000)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        // The served log must show a request for episode 80101's English vtt.
        waitFor { served { it.contains("GET /sub/episode/80101/en.vtt") } }
        assertTrue(served { it.contains("GET /sub/episode/80101/en.vtt") })
    }

    @Test
    fun thePlayerStepsAcrossSeasonsAndSavesTheProgress() {
        val info = open(R.id.seriesInfoFragment, Bundle().apply { putParcelable("seriesItem", Data(id = 2, title = "Orbit Station")) })
        val detail = seriesDetail(info, 2)
        // The last episode of the first season. The test passes episodePosition 4 with it, so Next
        // has to cross into the next season.
        val last = detail.seasons!![0]!!.episodes!!.last()!!
        val player = open(R.id.serieExoPlayerFragment, Bundle().apply {
            putParcelable("episode", last)
            putParcelable("seriesItem", detail)
            putInt("seasonPosition", 0)
            putInt("episodePosition", 4)
        }) as SerieExoPlayerFragment
        // Next from there moves to season index 1, episode 0; Previous then comes back to season
        // 0, episode 4.
        player.playNextEpisode()
        assertEquals(1, player.seasonPosition)
        assertEquals(0, player.episodePosition)
        assertEquals(detail.seasons!![1]!!.episodes!![0]!!.id, player.episode.id)
        player.playPreviousEpisode()
        assertEquals(0, player.seasonPosition)
        assertEquals(4, player.episodePosition)
        val dao = (info as SeriesInfoFragment).seriesVM.seriesRepository
        var saved: SeriesInfo? = null
        // first() takes the flow's current value. The wait repeats until history for series 2
        // exists, which the player must save on its own, since the test makes no save call.
        waitFor { saved = runBlocking { dao.getSeriesWatchHistory(2L).first() }; saved != null }
        assertEquals(2L, saved!!.seriesId)
    }

    @Test
    fun theEpisodeListPlaysThePickedEpisodeAndNextRewritesTheTitle() {
        val info = open(R.id.seriesInfoFragment, Bundle().apply { putParcelable("seriesItem", Data(id = 2, title = "Orbit Station")) })
        val detail = seriesDetail(info, 2)
        val episodes = detail.seasons!![0]!!.episodes!!
        val player = open(R.id.serieExoPlayerFragment, Bundle().apply {
            putParcelable("episode", episodes[0])
            putParcelable("seriesItem", detail)
            // Only the episode list is passed, without season or episode positions.
            putParcelableArrayList("episodeList", ArrayList(episodes))
        }) as SerieExoPlayerFragment
        // playerEpisode opens the episode list whose count is checked next.
        player.playerEpisode.performClick()
        com.welvania.iptv.Behind.idle()
        assertEquals(episodes.size, player.episodeListView.adapter.count)
        // Position 2 plays the third episode, and the title shows one-based numbers: Season 1 |
        // Episode 3.
        player.episodeListView.performItemClick(null, 2, 2L)
        assertEquals(episodes[2]!!.id, player.episode.id)
        assertEquals("Orbit Station | Season 1 | Episode 3", player.contentName.text.toString())
        // btnNext moves to index 3, and the title is rewritten to Episode 4 with no idling.
        player.btnNext.performClick()
        assertEquals("Orbit Station | Season 1 | Episode 4", player.contentName.text.toString())
        // The season's last episode plays too.
        player.episodeListView.performItemClick(null, episodes.lastIndex, episodes.lastIndex.toLong())
        assertEquals(episodes.last()!!.id, player.episode.id)
    }
}
