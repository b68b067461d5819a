package com.welvania.iptv.ui.view.player

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.widget.ListView
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import app.di.AppModule
import app.prefs.PrefsUtils
import app.prefs.getPreferences
import com.rediptv.plus.R
import com.welvania.iptv.Behind
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.StandIn
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import com.welvania.iptv.ui.view.vod.VodFragment
import com.welvania.iptv.ui.view.vod.language.VodLanguageFragment
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class ExoPlayerFragmentTest {

    /** Runs at most 200 main-thread tasks: a playing stream keeps posting, so idle() would not return. */
    private fun step() = repeat(200) { if (!shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask() }

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 60) {
            step()
            if (check()) return
            Thread.sleep(100)
        }
    }

    /** The main screens behind the licence, with what the start leaves stored. */
    private fun openMain(): NavHostFragment {
        com.welvania.iptv.Behind.seed()
        val app = RuntimeEnvironment.getApplication()
        val json = PrefsUtils.json
        getPreferences(app).edit()
            .putString("lastVodYear", json.encodeToString(DralatraYear("All")))
            .putString("lastVodLanguage", json.encodeToString(DralatraLanguage("all", -1, name = "All")))
            .putString("lastMenuPosition", json.encodeToString(0))
            .putString("is_adult_on", json.encodeToString(false))
            .apply()
        return com.welvania.iptv.Behind.main()
    }

    @Test
    fun playResolvesTheSourceLetsTheUserPickAQualityAndSavesTheProgress() {
        val host = openMain()
        val base = StandIn.url
        // VOD details of the stand-in's movie 1 as the VOD grid hands it over (two sources); its play
        // button opens the player.
        val sources = (1..2).map { MovieList.Data.Url(1, emptyList(), "$base/src/movie/1/$it.m3u8") }
        val movie = MovieList.Data(id = 1, title = "Iron Harbour", imdbId = "tt9100001", urls = sources)
        host.navController.navigate(R.id.vodInfoFragment, Bundle().apply { putParcelable("movieItem", movie) })
        step()
        val info = host.childFragmentManager.fragments.first { it is VodInfoFragment } as VodInfoFragment
        waitFor { info.currentUrl != null && info.binding.playButton.hasOnClickListeners() }
        info.binding.playButton.performClick()
        waitFor { host.childFragmentManager.fragments.any { it is ExoPlayerFragment } }
        val player = host.childFragmentManager.fragments.first { it is ExoPlayerFragment } as ExoPlayerFragment
        val playing = { player.exoUtil.exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() }
        assertEquals("Iron Harbour", player.contentName.text.toString())

        // xGetter takes the source's direct link as it is.
        waitFor { playing() == "$base/src/movie/1/1.m3u8" }
        assertEquals("$base/src/movie/1/1.m3u8", playing())

        // The link resolver (ExoVM, geturl) gives three qualities: the dialog offers them, 720p is picked.
        player.resolveUrl(player.selectedUrl!!.url!!, 0)
        waitFor { player.qualityDialog.isShowing }
        val qualities = player.qualityDialog.requireViewById<ListView>(R.id.vod_dialog_quality_listview)
        assertEquals(listOf("1080p", "720p", "480p"), (0 until qualities.adapter.count).map { qualities.adapter.getItem(it) })
        qualities.performItemClick(null, 1, 1)
        waitFor { playing() == "$base/hls/vod/movie/1/720p.m3u8" }
        assertEquals("$base/hls/vod/movie/1/720p.m3u8", playing())

        // The progress is saved every 3 seconds, with the stream's duration once it is known.
        waitFor { player.exoUtil.exoPlayer.duration > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val dao = AppModule.getDao((RuntimeEnvironment.getApplication() as IpTvApplication).generatedComponent())
        var saved = runBlocking { dao.getRecent(1L) }
        waitFor { saved = runBlocking { dao.getRecent(1L) }; saved?.duration ?: 0 > 0 }
        assertEquals(1L, saved!!.vodId)
        assertTrue(saved!!.duration > 0)
        assertEquals(player.exoUtil.exoPlayer.duration, saved!!.duration)

        // Pausing the player's screen frees the player; resuming it loads the stream again, its duration with it.
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            host.childFragmentManager.beginTransaction().setMaxLifecycle(player, state).commitNow()
        }
        waitFor { player.exoUtil.exoPlayer.duration > 0 }
        assertTrue(player.exoUtil.exoPlayer.duration > 0)
    }

    @Test
    fun aSourceTheResolverDoesNotKnowMovesOnToTheNextSource() {
        val host = openMain()
        val base = StandIn.url
        val sources = listOf("$base/src/movie/999/1.m3u8", "$base/src/movie/1/2.m3u8").map { MovieList.Data.Url(1, emptyList(), it) }
        host.navController.navigate(R.id.exoPlayerFragment, Bundle().apply {
            putParcelable("movieItem", MovieList.Data(id = 1, title = "Iron Harbour", urls = sources))
            putString("subtitle", "")
        })
        step()
        val player = host.childFragmentManager.fragments.first { it is ExoPlayerFragment } as ExoPlayerFragment
        player.resolveUrl(sources[0].url!!, 0)
        waitFor { player.qualityDialog.isShowing }
        // Source 2's qualities from 720p on: the second source was resolved and is the selected one.
        val qualities = player.qualityDialog.requireViewById<ListView>(R.id.vod_dialog_quality_listview)
        assertEquals(listOf("720p", "480p"), (0 until qualities.adapter.count).map { qualities.adapter.getItem(it) })
        assertEquals(sources[1], player.selectedUrl)
        assertEquals("Moving to the next source", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSourceWithItsRefererAfterThePlusesIsFetchedWithThatReferer() = Behind.served { served ->
        val host = openMain()
        val base = StandIn.url
        val source = MovieList.Data.Url(1, emptyList(), "$base/hls/vod/movie/1/720p.m3u8+++$base/watch/1")
        host.navController.navigate(R.id.exoPlayerFragment, Bundle().apply {
            putParcelable("movieItem", MovieList.Data(id = 1, title = "Iron Harbour", urls = listOf(source)))
            putParcelable("currentUrl", source)
            putString("subtitle", "")
        })
        val fetched = { served { it.contains("GET /hls/vod/movie/1/720p.m3u8 ") && it.contains("Referer=$base/watch/1") } }
        waitFor(fetched)
        assertTrue(fetched())
    }

    @Test
    fun aSubtitlePickedInThePlayersListIsServedAndItsCuesComeOut() = Behind.served { served ->
        // A television's windows are never in touch mode, so the details' buttons take the focus from the remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        Behind.seed()
        val host = Behind.main()
        val key = { code: Int -> Behind.press(host, code) }
        // Plays on: the clock moves, so the player's position does.
        val play = { check: () -> Boolean -> for (i in 0 until 150) { Behind.idle(100); if (check()) break; Thread.sleep(50) } }

        // Menu: Right to Movies, OK; OK on the first genre; Red opens the languages, Down to French, OK.
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val vod = { host.childFragmentManager.primaryNavigationFragment as? VodFragment }
        waitFor { vod()?.vodGenreAdapter?.count ?: 0 > 3 }
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { vod()!!.vodAdapter.count > 0 }
        key(KeyEvent.KEYCODE_PROG_RED)
        waitFor { host.childFragmentManager.fragments.filterIsInstance<VodLanguageFragment>().singleOrNull()?.binding?.languageGrid?.adapter?.count ?: 0 > 0 }
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val titles = { (0 until vod()!!.vodAdapter.count).map { (vod()!!.vodAdapter.getItem(it) as MovieList.Data).title } }
        waitFor { titles().contains("Les Voisins") }

        // Right twice to Les Voisins, OK: its details. Down focuses their default view (the description), Down again the
        // buttons (Favourite), Left three times to Play, OK.
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        play { (host.childFragmentManager.fragments.firstOrNull { it is VodInfoFragment } as? VodInfoFragment)?.binding?.vodInfoContainer?.isShown == true }
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        repeat(3) { key(KeyEvent.KEYCODE_DPAD_LEFT) }
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { host.childFragmentManager.fragments.any { it is ExoPlayerFragment } }
        val player = host.childFragmentManager.fragments.first { it is ExoPlayerFragment } as ExoPlayerFragment
        assertEquals("Les Voisins", player.contentName.text.toString())
        play { player.exoUtil.exoPlayer.currentPosition > 2000 }

        // The player is a dialog over the details, its subtitle list hidden. OK shows the controls, Right five times
        // reaches the pencil, OK opens the list (OFF, French), Down to French, OK picks it.
        assertFalse(player.subtitleListView.isShown)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(5) { key(KeyEvent.KEYCODE_DPAD_RIGHT) }
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_CENTER)

        // The stand-in serves the French subtitle, and the player's cues hold its text as the movie plays.
        val cues = { player.exoUtil.exoPlayer.currentCues.cues.joinToString { it.text.toString() } }
        play { served { it.contains("GET /sub/movie/16/fr.vtt") } && cues().isNotEmpty() }
        assertTrue(served { it.contains("GET /sub/movie/16/fr.vtt") })
        assertTrue(cues(), cues().startsWith("[fr] movie 16, line "))
    }
}
