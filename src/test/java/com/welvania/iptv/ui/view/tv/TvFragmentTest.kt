package com.welvania.iptv.ui.view.tv

import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.iptv.core.event.KeyEventData
import com.rediptv.plus.R
import com.welvania.iptv.Behind
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.api.models.epg.Programme
import com.welvania.iptv.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class TvFragmentTest {

    private fun waitFor(check: () -> Boolean) {
        // The screen's timers and delays run on the main looper's clock: move it on as the wait goes.
        for (i in 0 until 80) {
            Behind.idle(100)
            if (check()) return
            Thread.sleep(100)
        }
    }

    /** A remote key as MainActivity posts it: down, then up. */
    private fun press(keyCode: Int) {
        EventBus.getDefault().post(KeyEventData(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode)))
        EventBus.getDefault().post(KeyEventData(keyCode, KeyEvent(KeyEvent.ACTION_UP, keyCode)))
    }

    @Test
    fun liveTvPlaysTheFirstChannelWithTheRAuthHeaderANumberTypedSwitchesChannelAndProgrammeStepsSeek() = Behind.served { served ->
        Behind.seed()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        host.navController.navigate(R.id.tvFragment)
        Behind.idle()
        val tv = host.childFragmentManager.primaryNavigationFragment as TvFragment
        waitFor { (tv.binding.tvChannelList.adapter?.count ?: 0) > 1 && tv.player.currentMediaItem != null }
        val channels = tv.binding.tvChannelList.adapter
        val first = channels.getItem(0) as LiveItem

        // The saved channel (0) plays its live stream; the stand-in logs it signed with R-Auth
        // (the JDK server spells the header "R-auth").
        val url = { tv.player.currentMediaItem?.localConfiguration?.uri.toString() }
        assertTrue(url(), url().contains("/hls/live/${first.contentId}/"))
        val signed = { served { it.contains("/hls/live/${first.contentId}/") && it.contains("R-auth=") } }
        for (i in 0 until 50) if (!signed()) Thread.sleep(100)
        assertTrue(signed())

        // Channel number entry: with the info bar hidden, "2" then OK plays the second channel.
        Behind.idle(6_000)
        assertEquals(View.GONE, tv.binding.infoBarChannel.infoLayout.visibility)
        press(KeyEvent.KEYCODE_2)
        Behind.idle()
        assertEquals("2", tv.channelInput)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        val second = channels.getItem(1) as LiveItem
        waitFor { url().contains("/hls/live/${second.contentId}/") }
        assertTrue(url(), url().contains("/hls/live/${second.contentId}/"))
        // The info bar (an included layout) shows the channel's number and name.
        val info = tv.binding.infoBarChannel
        waitFor { info.infoIconName.text.isNotEmpty() }
        assertEquals("0002 ${second.title}", "${info.infoIconNumber.text} ${info.infoIconName.text}")

        // Catch-up steps: the previous-programme step goes back to the start of the programme on
        // air (10:05 in 09:40-10:30: 25 minutes, the clock then at 09:40:12); the next-programme
        // step from there (its start counts as on air) forward to its stop: 49 whole minutes + 1.
        tv.currentTime = LocalTime.of(10, 5)
        tv.progress = 600
        tv.programmes.clear()
        tv.programmes.add(Programme(start = "20261217094000 +0000", stop = "20261217103000 +0000"))
        tv.updateCurrentProgramme()
        assertEquals(575, tv.progress)
        tv.updateNextProgramme()
        assertEquals(625, tv.progress)
    }

    @Test
    fun oneMarksTheSelectedChannelLeftOpensTheGenresAndOkOnAGenreFiltersTheChannels() {
        Behind.seed()
        val host = Behind.main()
        val activity = host.requireActivity()
        Behind.press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val tv = host.childFragmentManager.primaryNavigationFragment as TvFragment
        waitFor { (tv.binding.tvChannelList.adapter?.count ?: 0) > 1 && tv.player.currentMediaItem != null }
        val channels = { tv.binding.tvChannelList.adapter }
        val focused = { activity.window.decorView.findFocus() }

        // Left shows the channel list; Down selects the second channel and 1 marks it as favourite.
        Behind.press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(tv.binding.tvChannelList, focused())
        Behind.press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val second = channels().getItem(1) as LiveItem
        assertEquals(second, tv.binding.tvChannelList.selectedItem)
        Behind.press(activity, KeyEvent.KEYCODE_1)
        waitFor { second.isFav == true }
        assertEquals(true, second.isFav)

        // A second Left shows the genre list and focuses it; OK on News keeps the news channels only.
        Behind.press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(View.VISIBLE, tv.binding.tvGenreList.visibility)
        assertEquals(tv.binding.tvGenreList, focused())
        val all = channels().count
        Behind.press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        Behind.press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val news = tv.binding.tvGenreList.selectedItem as ContentIndex.Index.Genre
        assertEquals("News", news.name)
        Behind.press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { channels().count < all }
        val shown = (0 until channels().count).map { (channels().getItem(it) as LiveItem).genreId }
        assertTrue(shown.toString(), shown.isNotEmpty() && shown.size < all && shown.all { it == news.id })
    }
}
