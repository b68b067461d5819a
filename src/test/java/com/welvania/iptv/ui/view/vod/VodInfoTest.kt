package com.welvania.iptv.ui.view.vod

import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.sqlite.db.SimpleSQLiteQuery
import app.di.AppModule
import app.ui.binding.SubtitleItemBindingBase
import com.rediptv.plus.R
import com.welvania.iptv.Behind
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.data.local.entity.WatchProgress
import com.welvania.iptv.ui.view.player.ExoPlayerFragment
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class VodInfoTest {

    private fun idleUntil(check: () -> Boolean) {
        for (i in 0 until 60) { Behind.idle(); if (check()) return; Thread.sleep(100) }
    }

    private val dao by lazy { AppModule.getDao((RuntimeEnvironment.getApplication() as IpTvApplication).generatedComponent()) }
    private fun <T> onDb(call: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { call() }.get()

    /** Clicks the grid's first movie, as the user does, and waits for its details. */
    private fun openFirstMovie(host: NavHostFragment): VodInfoFragment {
        (host.childFragmentManager.primaryNavigationFragment as VodFragment).binding.vodGridView.performItemClick(null, 0, 0)
        Behind.idle()
        val info = host.childFragmentManager.fragments.first { it is VodInfoFragment } as VodInfoFragment
        idleUntil { info.binding.genres != null && info.binding.vodInfoContainer.visibility == View.VISIBLE && info.binding.playButton.hasOnClickListeners() }
        return info
    }

    @Test
    fun aMovieFromTheGridShowsItsDetailsTogglesTheFavouriteResumesAndPlays() {
        Behind.seed()
        // Movie 17 (Red Meridian, the grid's first) was watched for a minute.
        onDb { dao.insertWatchProgress(WatchProgress(null, 17L, 60_000L, 7_260_000L)) }
        val host = Behind.main()
        host.navController.navigate(R.id.vodFragment)
        Behind.idle()
        val vod = host.childFragmentManager.primaryNavigationFragment as VodFragment
        idleUntil { vod.vodGenreAdapter.count > 3 }
        vod.binding.vodGenres.performItemClick(null, 0, 0)
        idleUntil { vod.vodAdapter.count > 0 }
        val b = openFirstMovie(host).binding
        // The placeholder's lookup (no IMDb id) fails and shows the local data first; TMDB's follows.
        idleUntil { b.poster!!.startsWith("https://image.tmdb.org/") }

        // Detail from the VOD API, poster and genres from TMDB (found by the IMDb id).
        assertEquals("Red Meridian", b.movieTitle.text.toString())
        assertEquals("7.0", b.ratingText.text.toString())
        assertTrue(b.poster!!.startsWith("https://image.tmdb.org/t/p/w370_and_h556_bestv2/") && b.poster!!.endsWith("/poster17.png"))
        assertEquals("Action, Science Fiction", b.genresText.text.toString())

        // Three sources, each subtitled in English and Turkish; the first is chosen.
        assertEquals(3, b.vodSourceListview.adapter.count)
        assertEquals("Source 1(subtitled)", b.changeSourceButton.text.toString())
        assertEquals(View.VISIBLE, b.changeSubtitleButton.visibility)
        val subtitles = b.vodSubtitleListview.adapter
        val rows = (0 until subtitles.count).map { (subtitles.getView(it, null, b.vodSubtitleListview).tag as SubtitleItemBindingBase).text }
        assertEquals(listOf("OFF", "English", "Turkish"), rows)

        // The button row (resume among them) lies within the screen, each button with its width.
        val row = b.playButton.parent as View
        assertTrue(IntArray(2).also { row.getLocationInWindow(it) }[1] + row.height <= row.rootView.height)
        listOf(b.playButton, b.resumeButton, b.changeSourceButton, b.changeSubtitleButton, b.favoriteButton).forEach {
            assertTrue(it.text.toString(), it.width > 0)
        }

        // The favourite button stores the movie in the local database and shows the icon.
        b.favoriteButton.performClick()
        val favourites = { onDb { dao.getIds(SimpleSQLiteQuery("SELECT vod_id FROM vod_fav")) } }
        idleUntil { favourites().isNotEmpty() && b.favInfoIcon.visibility == View.VISIBLE }
        assertEquals(listOf(17L), favourites())
        assertEquals(View.VISIBLE, b.favInfoIcon.visibility)

        // Saved progress shows resume: it opens the player at that position. Back leads to the details again, and
        // their Play plays from the start.
        val player = { host.childFragmentManager.fragments.firstOrNull { it is ExoPlayerFragment } as? ExoPlayerFragment }
        assertEquals(View.VISIBLE, b.resumeButton.visibility)
        b.resumeButton.performClick()
        idleUntil { player() != null }
        assertFalse(player()!!.requireArguments().getBoolean("playFromScratch"))
        assertEquals(60_000L, player()!!.requireArguments().getLong("movieLastPosition"))
        assertEquals("Red Meridian", player()!!.contentName.text.toString())
        Behind.press(host, KeyEvent.KEYCODE_BACK)
        idleUntil { player() == null }
        assertTrue(player() == null && b.playButton.isShown)
        b.playButton.performClick()
        idleUntil { player() != null }
        assertTrue(player()!!.requireArguments().getBoolean("playFromScratch"))
    }
}
