package com.welvania.iptv.ui.view.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.device.DeviceInfo
import com.welvania.iptv.base.BaseVM

/**
 * State shared by the settings screens and the quality dialog: quality changes ("Changed"), the
 * adult switch, and the device info that re-opens the user settings.
 */
class SettingsVM : BaseVM() {
    @JvmField
    val settingsChanged = MutableLiveData<String>()

    /** The quality dialog's changes, as the general settings observe them. */
    val qualityChoice: LiveData<String> get() = settingsChanged

    @JvmField
    val adultLiveData = MutableLiveData<Boolean>()

    /** True once the adult PIN has been entered correctly. */
    @JvmField
    val password = MutableLiveData<Boolean>()

    val appState = MutableLiveData<AppState>()

    data class AppState(val deviceInfo: DeviceInfo? = null)
}
