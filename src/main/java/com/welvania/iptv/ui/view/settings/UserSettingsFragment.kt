/*
 * Runs the user settings page: it observes the login view model's access info, starts an access
 * check whose result reaches that observer, and wires the code field and connect button to
 * listeners. A submitted code reaches activate, which collects the activation flow into
 * ActivationCollector together with a MainActivity intent. The view model is scoped to the nav
 * graph, so its state is shared with other destinations. Two date formatters are kept as shared
 * static fields.
 */
package com.welvania.iptv.ui.view.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import app.settings.listeners.AccessInfoObserver
import app.settings.listeners.ActivationCollector
import app.settings.listeners.UserCodeFocusListener
import app.settings.listeners.UserCodeSubmitListener
import com.StringPool
import com.welvania.iptv.ui.MainActivity
import com.welvania.iptv.ui.view.splash.LoginVM
import com.rediptv.plus.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class UserSettingsFragment : Hilt_UserSettingsFragment(R.layout.fragment_user_settings) {

    private val loginVM by navGraphViewModels<LoginVM>(R.id.nav_graph) { defaultViewModelProviderFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Package dates: the access check's answer reaches loginVM.accessInfo.
        loginVM.accessInfo.observe(viewLifecycleOwner, AccessInfoObserver(this))
        // The flow is collected only for its effect on accessInfo; values are ignored and an error
        // is logged with Timber, which ends the collection.
        lifecycleRegistry.launch {
            loginVM.loginCheck("0000000000").catch { Timber.e(it) }.collect { }
        }
        binding!!.codeInput.onFocusChangeListener = UserCodeFocusListener(this)
        // The MainActivity intent is built once here and passed to the submit listener, which
        // hands it to activate.
        binding!!.btnConnect.setOnClickListener(UserCodeSubmitListener(this, Intent(requireContext(), MainActivity::class.java)))
    }

    /** Activates a typed code; ActivationCollector restarts the app or shows the refusal. */
    fun activate(code: String, intent: Intent) {
        // Each call starts a separate collection, so repeated submits each run their own
        // activation.
        lifecycleRegistry.launch {
            loginVM.doActivation(code).collect(ActivationCollector(this@UserSettingsFragment, intent, code))
        }
    }

    /**
     * Both formatters are single shared SimpleDateFormat instances with mutable parse state, so
     * use them from one thread at a time.
     */
    @SuppressLint("SimpleDateFormat")
    abstract class DateFormats {

        companion object {

            /**
             * Patterns come from StringPool and use the default locale and time zone.
             */
            @Suppress("SpellCheckingInspection")
            @JvmField
            val dateFormat = SimpleDateFormat(StringPool.dateTimePattern())

            @Suppress("SpellCheckingInspection")
            @JvmField
            val altDateFormat = SimpleDateFormat(StringPool.slashDatePattern())
        }
    }

    companion object {
        const val ZERO = 0
    }
}
