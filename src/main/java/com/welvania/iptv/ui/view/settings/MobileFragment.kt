/*
 * Shows a QR code holding the device's MAC address and serial number, sized to three quarters of
 * the screen's shorter side. It also shows the manufacturer and model reported by Build.
 */
package com.welvania.iptv.ui.view.settings

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.WriterException
import com.rediptv.plus.R
import app.ui.binding.FragmentMobileBinding
import app.data.device.DeviceInfo
import androidmads.library.qrgenearator.QRGEncoder
import javax.inject.Inject

class MobileFragment : Hilt_MobileFragment(R.layout.fragment_mobile) {
    @Inject
    lateinit var deviceInfo: DeviceInfo
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val qrData = "${deviceInfo.macAddress}/**/${deviceInfo.serialNumber}"
        val qrCodeImage: AppCompatImageView = (binding as FragmentMobileBinding).ivQrCode

        // Get screen size from WindowManager
        val manager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = point.x
        val height = point.y
        val smallerDimension = if (width < height) width else height
        // Uses integer math, so a 1920x1080 screen gives 1080 * 3 / 4 = 810 pixels for the square
        // code.
        val qrCodeDimension = smallerDimension * 3 / 4

        // Create QR Code Bitmap
        val qrCodeEncoder = QRGEncoder(qrData, null,
                                     "TEXT_TYPE", qrCodeDimension)
        // If encoding throws WriterException, the image view keeps its previous content and the
        // manufacturer and model still fill in.
        try {
            qrCodeImage.setImageBitmap(qrCodeEncoder.encodeAsBitmap())
        } catch (e: WriterException) {
            e.toString()
        }

        // Mobile Info
        (binding as FragmentMobileBinding).tvManufacturer.text = Build.MANUFACTURER
        (binding as FragmentMobileBinding).tvModel.text = Build.MODEL
    }
}
