package com.welvania.iptv.ui.view.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import app.ui.adapter.SettingsAdapter
import com.StringPool
import com.welvania.iptv.ui.view.splash.LoginVM
import com.rediptv.plus.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat

@AndroidEntryPoint
class UserSettingsFragment : Hilt_UserSettingsFragment(R.layout.fragment_user_settings) {

    private var settingsAdapter: SettingsAdapter? = null
    /**
     * Scoped to the nav graph, so this shares its LoginVM instance with other destinations of that
     * graph.
     */
    private val loginVM by navGraphViewModels<LoginVM>(R.id.nav_graph) { defaultViewModelProviderFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Formats are created once and shared. SimpleDateFormat is not thread-safe, so use them from a
     * single thread.
     */
    @SuppressLint("SimpleDateFormat")
    abstract class DateFormats {

        companion object {

            @Suppress("SpellCheckingInspection")
            val dateFormat = SimpleDateFormat(StringPool.dateTimePattern())

            @Suppress("SpellCheckingInspection")
            val altDateFormat = SimpleDateFormat(StringPool.slashDatePattern())
        }
    }

    companion object {
        const val ZERO = 0
    }
}
