package com.welvania.iptv.ui.view.tv

import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import app.iptv.core.event.KeyEventData
import app.tv.ui.model.date.DateKey
import app.ui.binding.ItemEpgProgramBinding
import com.rediptv.plus.R
import com.welvania.iptv.Behind
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class TvEpgTest {

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 80) { Behind.idle(100); if (check()) return; Thread.sleep(100) }
    }

    /** A remote key as MainActivity posts it: down, then up. */
    private fun press(keyCode: Int) {
        EventBus.getDefault().post(KeyEventData(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode)))
        EventBus.getDefault().post(KeyEventData(keyCode, KeyEvent(KeyEvent.ACTION_UP, keyCode)))
    }

    /** The guide and the stand-in read the local clock: runs [block] in a zone that puts it at [minuteOfDay]. */
    private fun at(minuteOfDay: Int, block: () -> Unit) {
        val zone = TimeZone.getDefault()
        val minutes = Math.floorMod(minuteOfDay - (System.currentTimeMillis() / 60_000 % 1440).toInt() + 720, 1440) - 720
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60)))
        try { block() } finally { TimeZone.setDefault(zone) }
    }

    @Test
    fun epgShowsTheWeekAndTheDaysXmltvWithTheProgrammeOnAirAndAPastProgrammePlaysItsCatchUpWhichPausesAndSeeks() =
        // 15:30, well inside a programme.
        at(15 * 60 + 30) { Behind.served { epg(it) } }

    @Test
    fun justAfterMidnightTodaysFirstProgrammePickedFromYesterdaysCatchUpSeeksForwardToIt() = at(30) {
        // Today's first programme starts at midnight: OK plays it from its start, half an hour back on the bar;
        // rewinding 11 minutes goes back into yesterday, and OK on it again seeks forward to it.
        val tv = openGuide().first
        val list = tv.binding.tvChannelProgramList
        list.performItemClick(null, 0, 0)
        val start = tv.progress
        assertTrue("$start", start in 1400 until 1440)
        repeat(3) { press(KeyEvent.KEYCODE_MEDIA_REWIND) }
        assertEquals(start - 11, tv.progress)
        list.performItemClick(null, 0, 0)
        assertTrue("${tv.progress}", tv.progress in start - 11 + 1..start)
    }

    /** Live TV on the film channel 107 (programmes ..., 11:00-14:00, 14:00-17:00, ...), its guide open on today. */
    private fun openGuide(): Pair<TvFragment, LiveItem> {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        Behind.seed()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        host.navController.navigate(R.id.tvFragment)
        Behind.idle()
        val tv = host.childFragmentManager.primaryNavigationFragment as TvFragment
        waitFor { (tv.binding.tvChannelList.adapter?.count ?: 0) > 1 && tv.player.currentMediaItem != null }
        val url = { tv.player.currentMediaItem?.localConfiguration?.uri.toString() }

        val channels = tv.binding.tvChannelList.adapter
        val index = (0 until channels.count).first { (channels.getItem(it) as LiveItem).contentId == "107" }
        val channel = channels.getItem(index) as LiveItem
        Behind.idle(6_000)
        "${index + 1}".forEach { press(KeyEvent.KEYCODE_0 + (it - '0')) }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { url().contains("/hls/live/107/") }

        // With the remote: Left opens the channel list with the header, 2 the EPG; it loads today's programmes.
        val remote = { code: Int -> Behind.press(tv.requireActivity(), code) }
        Behind.idle(6_000)
        remote(KeyEvent.KEYCODE_DPAD_LEFT)
        remote(KeyEvent.KEYCODE_2)
        waitFor { (tv.binding.tvChannelProgramList.adapter?.count ?: 0) > 0 }
        return tv to channel
    }

    private fun epg(served: ((String) -> Boolean) -> Boolean) {
        val (tv, channel) = openGuide()
        val url = { tv.player.currentMediaItem?.localConfiguration?.uri.toString() }
        val remote = { code: Int -> Behind.press(tv.requireActivity(), code) }
        assertEquals(View.VISIBLE, tv.binding.tvChannelEpgLayout.visibility)
        val days = tv.binding.tvChannelDaysList.adapter
        val today = org.threeten.bp.LocalDate.now()
        assertEquals((-1L..5L).map { today.plusDays(it) }, (0 until days.count).map { (days.getItem(it) as DateKey).date })
        assertEquals(tv.getString(R.string.today), (days.getItem(1) as DateKey).label)

        // Today's programmes are those of the channel's weekly XMLTV that start today.
        val xml = java.net.URL(channel.epg!!.weekly).readText()
        val day = today.toString().replace("-", "")
        val expected = Regex("<programme start=\"([^\"]+)\" stop=\"([^\"]+)\"[^>]*>\\s*<title[^>]*>([^<]*)<").findAll(xml)
            .map { it.groupValues }.filter { it[1].startsWith(day) }.map { Triple(it[1], it[2], it[3]) }.toList()
        assertEquals(expected, tv.programmes.map { Triple(it.start, it.stop, it.title.first().text) })

        // The programme on air is the current one, with its progress shown.
        val clock = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now())
        val onAir = tv.programmes.indexOfFirst { it.start!!.take(14) <= clock && clock < it.stop!!.take(14) }
        assertEquals(onAir, tv.currentChannelIndex)
        val list = tv.binding.tvChannelProgramList
        val row = { i: Int -> list.adapter.getView(i, null, list).tag as ItemEpgProgramBinding }
        assertTrue(row(onAir).progressIndicator.progress > 0)
        assertEquals(0, row((onAir + 1) % tv.programmes.size).progressIndicator.progress)

        // Right from the days reaches the programmes, on the one on air; Up and OK play the one before it from its
        // start (second 12) on the DVR template.
        remote(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(list.hasFocus())
        val pick = onAir - 1
        val past = tv.programmes[pick].start!!.take(14)
        val start = LocalDateTime.parse(past, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).withSecond(12)
            .atZone(ZoneId.systemDefault()).toEpochSecond()
        remote(KeyEvent.KEYCODE_DPAD_UP)
        remote(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { served { it.contains("GET /hls/dvr/107/$start/index.m3u8") } }
        assertTrue(served { it.contains("GET /hls/dvr/107/$start/index.m3u8") })

        // Play/pause pauses and resumes the catch-up; fast forward and rewind step by 1 then 5 minutes.
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        Behind.idle()
        assertFalse(tv.player.playWhenReady)
        assertEquals(View.VISIBLE, tv.binding.ivDvrPlay.visibility)
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        Behind.idle()
        assertTrue(tv.player.playWhenReady)
        assertTrue(url(), url().endsWith("/hls/dvr/107/$start/index.m3u8"))
        press(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        Behind.idle()
        assertTrue(url(), url().endsWith("/hls/dvr/107/${start + 60}/index.m3u8"))
        press(KeyEvent.KEYCODE_MEDIA_REWIND)
        Behind.idle()
        assertTrue(url(), url().endsWith("/hls/dvr/107/${start + 60 - 300}/index.m3u8"))
    }
}
