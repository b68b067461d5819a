/*
 * Starts InitActivity under Robolectric and follows its navigation host until a LoginFragment is
 * the primary fragment. It then checks that the login screen shows a non-empty mac_address text
 * and that every listed preference key holds a string that parses as JSON. current() reads the
 * primary navigation fragment of the NavHostFragment in R.id.nav_host_fragment. waitFor polls with
 * Behind.idle() and 50 ms sleeps against a ten-second deadline.
 */
package com.welvania.iptv.ui.view.init

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.rediptv.plus.R
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.StandIn
import com.welvania.iptv.ui.view.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun InitActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun waitFor(activity: InitActivity, condition: () -> Boolean) {
        // The deadline is wall-clock time, so sleeps count toward it; on timeout the loop just
        // ends and the asserts below fail.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            com.welvania.iptv.Behind.idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theStartEndsAtTheLoginScreenWithThisDevice() {
        // Reading StandIn.url initializes the StandIn object before InitActivity starts; the value
        // itself is discarded.
        StandIn.url
        assertTrue(RuntimeEnvironment.getApplication() is IpTvApplication)
        val activity = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        waitFor(activity) { activity.current() is LoginFragment }
        val login = activity.current()
        // The failure message names the class actually on screen.
        assertTrue("on ${login?.javaClass}", login is LoginFragment)
        val mac = login!!.requireView().findViewById<TextView>(R.id.mac_address)!!.text.toString()
        assertTrue(mac.isNotEmpty())
        // InitFragment stored every default that the screens read, as JSON
        val prefs = app.prefs.PrefsUtils.getPrefs(activity)
        // A key passes only if it is present and parses as JSON; parseToJsonElement throws on
        // malformed text, which fails the test too.
        listOf("rTime", "dralatraApiToken", "isChangedLanguage", "is_adult_on", "adult_pin", "channelQuality",
            "lastMenuPosition", "lastTvGenrePosition", "lastTvChannelPosition", "lastTvLanguagePosition", "lastTvItemType",
            "lastTvGenreName", "lastTvLanguageId", "lastTvLanguageName", "lastVodGenrePosition", "lastVodPosition",
            "lastVodLanguage", "lastVodLanguagePosition", "lastVodYear", "lastVodYearPosition", "lastSeriesGenrePosition",
            "lastSeriesLanguage", "lastSeriesLanguagePosition", "lastSeriesYear", "lastSeriesYearPosition",
            "lastAdultGenrePosition", "lastKidsLanguage", "lastKidsYear").forEach { key ->
            assertTrue(key, prefs.getString(key, null)?.let { app.prefs.PrefsUtils.json.parseToJsonElement(it) } != null)
        }
    }
}
