/*
 * Starts MainActivity with preferences written directly as JSON text, then checks the menu's
 * visible sections, its focus and where its items lead. The stored values are menu position 4,
 * adult content off, and a quoted pin and quality. host() and current() look up the
 * NavHostFragment and its primary fragment on every call, so they stay correct after navigation
 * replaces the fragment. Back is sent as a key press through Behind.press rather than through the
 * back dispatcher.
 */
package com.welvania.iptv.ui.view.menu

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.prefs.PrefsUtils
import com.rediptv.plus.R
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.ui.MainActivity
import com.welvania.iptv.ui.view.diaolog.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class MenuFragmentTest {

    @Before
    fun seed() {
        com.welvania.iptv.Behind.seed()
        // The text is raw JSON: 4 and false are JSON literals, while the pin and quality are JSON
        // strings with their quotes. commit() writes synchronously before the activity is built.
        PrefsUtils.getPrefs(RuntimeEnvironment.getApplication()).edit()
            .putString("lastMenuPosition", "4").putString("is_adult_on", "false")
            .putString("adult_pin", "\"6969\"").putString("channelQuality", "\"_4K\"").commit()
    }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The !! makes a missing primary fragment throw here rather than in a later cast.
     */
    private fun current(activity: MainActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    @Test
    fun menuShowsSectionsFocusesLastOneAndOpensSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        com.welvania.iptv.Behind.idle()
        val menu = current(activity) as MenuFragment
        val binding = menu.binding!!
        // Sections shown; the adult one only while adult content is on.
        listOf(binding.vv, binding.tv, binding.fl, binding.movie, binding.serial).forEach { assertTrue(it.isShown) }
        // The adult button is GONE because seed() stores is_adult_on as false.
        assertEquals(android.view.View.GONE, binding.fragmentMenuAdultButton.visibility)
        // Focus returns to the last section (4 = Settings).
        assertTrue(binding.serial.isFocused)

        // Settings is reached through binding.serial, which is the view focused for position 4.
        binding.serial.performClick()
        com.welvania.iptv.Behind.idle()
        assertEquals(R.id.settingsFragment, host(activity).navController.currentDestination!!.id)
    }

    /** Back as the remote's key reaches the activity. */
    private fun back(activity: MainActivity) = com.welvania.iptv.Behind.press(activity, KeyEvent.KEYCODE_BACK)

    @Test
    fun tvSectionOpensTvWhoseBackReturnsToTheMenuWhereBackOpensTheExitDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        com.welvania.iptv.Behind.idle()
        (current(activity) as MenuFragment).binding!!.vv.performClick()
        com.welvania.iptv.Behind.idle()
        assertEquals(R.id.tvFragment, host(activity).navController.currentDestination!!.id)

        // Live TV loads and plays; Back, with nothing open there, returns to the menu.
        repeat(60) { com.welvania.iptv.Behind.idle(100); Thread.sleep(100) }
        // The 60 rounds of idle(100) plus a 100 ms sleep before this give the TV screen time to
        // load and play before Back is pressed.
        back(activity)
        // Back from TV must return to the menu without finishing the activity.
        assertFalse(activity.isFinishing)
        assertEquals(R.id.menuFragment, host(activity).navController.currentDestination!!.id)
        assertTrue((current(activity) as MenuFragment).binding!!.vv.isShown)

        back(activity)
        // Here the ExitDialog is found in the host's child fragment manager, not in the menu
        // fragment's own.
        assertTrue(host(activity).childFragmentManager.fragments.any { it is ExitDialog })
    }
}
