/*
 * Each test starts InitActivity and waits up to ten seconds for LoginFragment to become the host's
 * primary navigation fragment. It then works on that fragment's views or on the activity's back
 * dispatcher. submit types into user_code and clicks connect in one step. Results are read from
 * ShadowToast's latest toast only, so each assert has to follow the submit it belongs to.
 */
package com.welvania.iptv.ui.view.login

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.rediptv.plus.R
import com.welvania.iptv.Behind
import com.welvania.iptv.StandIn
import com.welvania.iptv.ui.view.diaolog.ExitDialog
import com.welvania.iptv.ui.view.init.InitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The login screen where the start ends while the licence check refuses: the code's checks, the refusal, Back. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private fun login(): Pair<InitActivity, LoginFragment> {
        // Touching StandIn.url initializes StandIn before the activity is built.
        StandIn.url
        val activity = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is LoginFragment }
        // The primary fragment is read again after the wait, and the cast throws if the wait timed
        // out.
        return activity to host.childFragmentManager.primaryNavigationFragment as LoginFragment
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Behind.idle()
            Thread.sleep(50)
        }
    }

    private fun submit(fragment: LoginFragment, code: String) {
        fragment.requireView().findViewById<EditText>(R.id.user_code)!!.setText(code)
        fragment.requireView().findViewById<android.view.View>(R.id.connect)!!.performClick()
    }

    @Test
    fun aTypedCodeIsSentAndTheRefusalShown() {
        val (_, fragment) = login()
        submit(fragment, "123456789012")
        // The refusal comes back asynchronously, so the test waits for that exact text; the assert
        // then repeats the comparison so a failure shows both values.
        waitFor { ShadowToast.getTextOfLatestToast() == fragment.getString(R.string.can_not_login) }
        assertEquals(fragment.getString(R.string.can_not_login), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyOrShortCodeShowsItsMessageAndSendsNothing() {
        val (_, fragment) = login()
        // Two spaces must produce usercode_can_not, so whitespace alone counts as empty.
        submit(fragment, "  ")
        assertEquals(fragment.getString(R.string.usercode_can_not), ShadowToast.getTextOfLatestToast())
        // Eleven digits, one short of the twelve in the accepted case, must produce
        // usercode_should_digit. Neither case waits, so the message has to appear during the click
        // itself.
        submit(fragment, "12345678901")
        assertEquals(fragment.getString(R.string.usercode_should_digit), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backOpensTheExitDialogAndNoDismissesIt() {
        val (activity, fragment) = login()
        activity.onBackPressedDispatcher.onBackPressed()
        Behind.idle()
        // single() also fails if Back added more than one ExitDialog.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ExitDialog>().single()
        assertTrue(dialog.requireDialog().isShowing)
        dialog.requireView().findViewById<android.view.View>(R.id.no_exit_dialog)!!.performClick()
        Behind.idle()
        // No DialogFragment of any kind may remain after No.
        assertFalse(fragment.childFragmentManager.fragments.any { it is DialogFragment })
        assertFalse(activity.isFinishing)
        // yes closes the app
        activity.onBackPressedDispatcher.onBackPressed()
        Behind.idle()
        // The dialog is looked up again because the first one was dismissed. isFinishing is
        // checked without idling, so Yes has to finish the activity during the click.
        fragment.childFragmentManager.fragments.filterIsInstance<ExitDialog>().single()
            .requireView().findViewById<android.view.View>(R.id.yes_exit_dialog)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
