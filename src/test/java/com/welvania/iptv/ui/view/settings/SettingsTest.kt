/*
 * Robolectric tests that open Settings in MainActivity and check each section page against
 * preferences seeded before every test. seed() resets the stored state: menu position 0, adult
 * lock off, and a PIN and quality saved in JSON-quoted form. open() is the shared path into a
 * section: it builds the activity, navigates the nav host to Settings, and steers the menu with
 * remote keys. It then returns whatever page sits in the container. The tests read the page's data
 * binding, drive clicks and keys, and then check stored preferences, toasts or the navigation
 * destination.
 */
package com.welvania.iptv.ui.view.settings

import android.os.Build
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.prefs.PrefsUtils
import app.ui.binding.AccountInfoRootBinding
import app.ui.binding.FragmentGeneralSettingsBinding
import app.ui.binding.FragmentMobileBinding
import com.chaos.view.PinView
import com.rediptv.plus.R
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.Assert.assertFalse
import com.welvania.iptv.ui.view.settings.dialog.QualityDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class SettingsTest {
    /**
     * A getter rather than a stored value, so each use fetches the preferences of the application
     * Robolectric created for the running test.
     */
    private val prefs get() = PrefsUtils.getPrefs(RuntimeEnvironment.getApplication())

    @Before
    fun seed() {
        com.welvania.iptv.Behind.seed()
        // adult_pin and channelQuality are stored with quotes as JSON strings; the quality check
        // later compares against the same quoted form.
        prefs.edit().putString("lastMenuPosition", "0").putString("is_adult_on", "false")
            .putString("adult_pin", "\"6969\"").putString("channelQuality", "\"HD\"").commit()
    }

    private fun idle() = com.welvania.iptv.Behind.idle()

    /** Opens Settings from the menu, then the menu entry at [position] with the remote (Down to it, OK); returns the page shown. */
    private fun open(position: Int): Fragment {
        // setup() drives the activity to resumed; idling lets its queued main-looper work finish
        // before the nav host is looked up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.settingsFragment)
        idle()
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        // Position 0 sends no key and keeps the page already shown; position 2, for example, sends
        // Down, Down, then OK.
        if (position != 0) (List(position) { KeyEvent.KEYCODE_DPAD_DOWN } + KeyEvent.KEYCODE_DPAD_CENTER).forEach { com.welvania.iptv.Behind.press(activity, it) }
        // The !! fails the test at once if the container holds no page.
        return settings.childFragmentManager.findFragmentById(R.id.container)!!
    }

    @Test
    fun generalShowsQualityAndAdultLockWithPinPersists() {
        val general = open(1) as GeneralSettingsFragment
        val binding = general.binding as FragmentGeneralSettingsBinding
        // Flushes pending data binding so the texts reflect the seeded HD quality and the lock set
        // to off.
        binding.executePendingBindings()
        assertEquals("HD", binding.qualityText.text.toString())
        assertEquals("OFF", binding.adultStatusText.text.toString())

        // The quality dialog lists the qualities with the stored one selected; a pick is stored and shown.
        binding.qualityButton.performClick()
        idle()
        val dialog = general.parentFragmentManager.fragments.filterIsInstance<QualityDialog>().single()
        // The selected row is index 1, the place of the stored HD in the dialog's list.
        assertEquals(1, dialog.qualityAdapter.position)
        // Clicking row 2 picks the next quality, which is saved JSON-quoted as FHD.
        dialog.binding.listView.performItemClick(null, 2, 2)
        idle()
        assertEquals("\"FHD\"", prefs.getString("channelQuality", ""))
        binding.executePendingBindings()
        assertEquals("FHD", binding.qualityText.text.toString())
        assertFalse(dialog.isAdded)

        binding.adultLockButton.performClick()
        idle()
        // The PIN prompt is the latest dialog; typing the seeded PIN alone turns the lock on, with
        // no confirm click.
        ShadowDialog.getLatestDialog().findViewById<PinView>(R.id.pinView)!!.setText("6969")
        idle()
        assertEquals("true", prefs.getString("is_adult_on", ""))
        binding.executePendingBindings()
        assertEquals("ON", binding.adultStatusText.text.toString())

        // Switching off needs no PIN.
        binding.adultLockButton.performClick()
        idle()
        assertEquals("false", prefs.getString("is_adult_on", ""))
    }

    @Test
    fun userSettingsShowsTheRefusalOfATypedCode() {
        val user = open(0) as UserSettingsFragment
        val binding = user.binding as AccountInfoRootBinding
        binding.codeInput.setText("1234567890")
        binding.btnConnect.performClick()
        val refusal = RuntimeEnvironment.getApplication().getString(R.string.can_not_login)
        // The refusal arrives after background work, so the loop polls up to 50 times with 100 ms
        // sleeps, about five seconds; if it never arrives, the assert below reports the last
        // toast.
        for (i in 0 until 50) {
            idle()
            if (ShadowToast.getTextOfLatestToast() == refusal) break
            Thread.sleep(100)
        }
        assertEquals(refusal, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mobileShowsMakeAndModelAndBackReturnsToTheMenu() {
        val mobile = open(2) as MobileFragment
        val binding = mobile.binding as FragmentMobileBinding
        // Under Robolectric the page must show the Build values of the simulated device.
        assertEquals(Build.MANUFACTURER, binding.tvManufacturer.text.toString())
        assertEquals(Build.MODEL, binding.tvModel.text.toString())

        // Back leaves Settings for the menu, whatever sections were opened.
        val activity = mobile.requireActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A single Back goes from the mobile page straight to the menu destination.
        com.welvania.iptv.Behind.press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.menuFragment, host.navController.currentDestination!!.id)
    }
}
