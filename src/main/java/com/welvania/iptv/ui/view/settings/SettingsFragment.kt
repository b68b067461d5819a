/*
 * Shows a settings side menu and hosts the chosen settings page in a child container. The menu
 * labels are built once in onCreate, so the adult entry reflects the preference at that moment.
 * onViewCreated opens the user settings page if the container is empty, restores the list
 * selection from selectedCategoryPosition, and switches selection listeners as the list gains and
 * loses focus. It also attaches the adapter and click listener. When the shared settings view
 * model reports app state with device info while position 0 is selected, the user settings page is
 * opened again.
 */
package com.welvania.iptv.ui.view.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.prefs.PrefsUtils
import app.settings.listeners.SettingsMenuItemClickListener
import app.ui.settings.adapter.SettingsMenuAdapter
import com.rediptv.plus.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    /**
     * Scoped to the nav_graph back stack entry, so the same instance is shared with other
     * destinations in that graph, such as QualityDialog.
     */
    private val settingsVM by navGraphViewModels<SettingsVM>(R.id.nav_graph) { defaultViewModelProviderFactory }
    /**
     * Index into settingsMenu, restored in onViewCreated and updated only while the menu list has
     * focus; 0 is the user settings entry.
     */
    @JvmField
    var selectedCategoryPosition = 0

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settingsMenu: ArrayList<String>


    /**
     * Order fixes the positions: user settings 0, general 1, mobile 2, about 3, and the adult
     * entry 4 when present; the preference holds a JSON Boolean such as "true", defaulting to
     * "false".
     */
    fun buildSettingsMenu() = arrayListOf<String>(
        getString(R.string.user_settings_),
        getString(R.string.general_settings),
        getString(R.string.mobile),
        getString(R.string.about)
    ).apply {
        // The adult entry (adult VOD) is offered only while adult content is unlocked.
        if (PrefsUtils.json.decodeFromString<Boolean>(PrefsUtils.getPrefs(requireContext()).getString("is_adult_on", "false")!!)) add(getString(R.string.adult))
    }

    @Suppress("DEPRECATION", "SameParameterValue")
    fun openFragment(someFragment: Fragment) {
        // Replaces whatever the container holds with the given page; commit is asynchronous, so
        // the swap runs on a later main-loop pass.
        val transaction: FragmentTransaction =
            childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, someFragment)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than per view, so a change to is_adult_on shows only once the fragment
        // is created again.
        settingsMenu = buildSettingsMenu()
    }

    @SuppressLint("LogNotTimber", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child fragment manager restores the previous page, so a fresh one
        // is opened only when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            openFragment(UserSettingsFragment())
        }

        // Written to the companion field, so other code can read the current label through
        // SettingsFragment.selectedCategory.
        selectedCategory = settingsMenu[selectedCategoryPosition]

        var focus = 0

        // If no label matches, focus stays 0; with duplicate labels the first match wins, e.g.
        // position 2 gives the mobile label and focus 2.
        for (k in 1 until settingsMenu.size) {
            if (settingsMenu[k] == selectedCategory) {
                focus = k
                break
            }
        }

        binding!!.menuList.setSelection(focus)
        // Only tracks the local focus value, and is replaced as soon as the list gains focus.
        binding!!.menuList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                focus = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        binding!!.menuList.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // While focused, selection moves update selectedCategoryPosition; on losing focus
                // the listener is removed, so unfocused selection changes are not recorded.
                if (hasFocus) {
                    binding!!.menuList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            selectedCategoryPosition = position
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                    }
                } else {
                    binding!!.menuList.onItemSelectedListener = null
                }
            }
        })

        // Each emission with device info while position 0 is selected replaces the container with
        // a new page, even if one is already shown; other positions change nothing here.
        settingsVM.appState.observe(viewLifecycleOwner) { appState ->
            viewLifecycleOwner.lifecycleScope.launch { }
            if (appState.deviceInfo != null) {
                when (selectedCategoryPosition) {
                    0 -> {
                        openFragment(UserSettingsFragment())
                    }
                }
            }
        }

        val settingsMenuAdapter = SettingsMenuAdapter(
            requireContext(),
            settingsMenu
        )
        binding!!.menuList.adapter = settingsMenuAdapter
        binding!!.menuList.dividerHeight = 10
        binding!!.menuList.onItemClickListener = SettingsMenuItemClickListener(this, settingsMenuAdapter)
        // If focus is granted, the focus listener runs and selection tracking starts at once.
        binding!!.menuList.requestFocus()
    }

    companion object {
        /**
         * One value per process, kept across fragment instances; empty until onViewCreated sets
         * it.
         */
        @JvmField
        var selectedCategory = ""
    }
}
