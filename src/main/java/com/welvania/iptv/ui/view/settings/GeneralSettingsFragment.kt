/*
 * Shows general settings, giving the quality, adult lock and PIN buttons click listeners that are
 * each built around this fragment. It reads the adult status and the chosen quality from
 * preferences into the binding. The qualityChoice observer also receives this fragment, and
 * updateQualityChoice is public so it can be run again after the view is set up.
 */
package com.welvania.iptv.ui.view.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import app.settings.listeners.AdultLockClickListener
import app.settings.listeners.GeneralSettingsObserver
import app.settings.listeners.PinDialogClickListener
import app.settings.listeners.QualityDialogClickListener
import com.rediptv.plus.R
import app.ui.binding.FragmentGeneralSettingsBinding
import app.prefs.PrefsUtils
import kotlinx.serialization.decodeFromString

class GeneralSettingsFragment : Hilt_GeneralSettingsFragment(R.layout.fragment_general_settings) {
    val viewModel: SettingsVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    /**
     * Only these values are recognised, so a stored quality outside this list leaves the label
     * empty.
     */
    private val qualityOptions = listOf("SD", "HD", "FHD", "_4K")

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Click listeners
        (binding as FragmentGeneralSettingsBinding).qualityButton.setOnClickListener(QualityDialogClickListener(this))

        (binding as FragmentGeneralSettingsBinding).adultLockButton.setOnClickListener(AdultLockClickListener(this))

        (binding as FragmentGeneralSettingsBinding).pinButton.setOnClickListener(PinDialogClickListener(this))

        // Adult mode
        val isAdult = PrefsUtils.json.decodeFromString<Boolean>(PrefsUtils.getPrefs(requireContext()).getString("is_adult_on", "")!!)
        (binding as FragmentGeneralSettingsBinding).setAdultStatus(if (isAdult) requireContext().getString(R.string.on) else requireContext().getString(R.string.off))

        // Video quality
        updateQualityChoice()
        // Registered after the first updateQualityChoice call, so the label already shows the
        // stored value before qualityChoice emits anything.
        viewModel.qualityChoice.observe(viewLifecycleOwner, GeneralSettingsObserver(this))
    }

    /**
     * Decodes the stored channelQuality preference and picks the option equal to it, or the empty
     * string if none matches. For example, a stored HD gives HD, and a stored UHD gives an empty
     * label.
     */
    fun updateQualityChoice() {
        var currentQuality = ""
        for (quality in qualityOptions) {
            // The preference holds JSON text, so a stored string must include its quotes to decode
            // to a plain value such as HD.
            val prefsQuality = PrefsUtils.json.decodeFromString<String>(PrefsUtils.getPrefs(requireContext()).getString("channelQuality", "")!!)
            if (quality == prefsQuality)
                currentQuality = quality
        }

        (binding as FragmentGeneralSettingsBinding).setSelectedQuality(currentQuality)
    }
}
