/*
 * Shows the about screen, handing the injected device details to the layout's data binding once
 * the view exists.
 */
package com.welvania.iptv.ui.view.settings

import android.os.Bundle
import android.view.View
import com.rediptv.plus.R
import app.ui.binding.FragmentAboutBinding
import app.data.device.DeviceInfo
import javax.inject.Inject

class AboutFragment : Hilt_AboutFragment(R.layout.fragment_about) {
    @Inject
    lateinit var deviceInfo: DeviceInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as FragmentAboutBinding).deviceInfo = deviceInfo
    }
}
