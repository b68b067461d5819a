/*
 * Shows the login screen: it binds device info, draws a QR code of the device's MAC address and
 * serial number, and sends entered activation codes to LoginVM. Back press opens ExitDialog
 * instead of leaving. The connect button's LoginClickListener gets an Intent for MainActivity and
 * can call activate. activate collects the activation flow and hands each emission, with that
 * Intent and the code, to LoginActivationCollector.
 */
package com.welvania.iptv.ui.view.login

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidmads.library.qrgenearator.QRGEncoder
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.StringPool
import com.google.zxing.WriterException
import com.rediptv.plus.R
import app.data.device.DeviceInfo
import app.ui.binding.FragmentLoginBinding
import com.welvania.iptv.ui.MainActivity
import com.welvania.iptv.ui.view.diaolog.ExitDialog
import com.welvania.iptv.ui.view.splash.LoginVM
import com.welvania.iptv.ui.view.tv.TvVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.login.listeners.LoginActivationCollector
import app.ui.login.listeners.LoginClickListener
import app.ui.login.listeners.LoginFocusChangeListener
import timber.log.Timber

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>(R.layout.fragment_login) {

    companion object {
        const val NO_FLAGS = 0
        /**
         * Separator between MAC address and serial number in the QR text; QrFragment splits
         * scanned text on the same literal.
         */
        private val TEXT_TYPE = "/**/"
    }

    @Inject
    lateinit var deviceInfo: DeviceInfo
    private val loginViewModel: LoginVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    private val tvViewModel: TvVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val exitDialog: ExitDialog = ExitDialog()
                exitDialog.show(childFragmentManager, StringPool.exit2())
            }
        }

        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentLoginBinding: FragmentLoginBinding = binding!!
        fragmentLoginBinding.deviceCode = deviceInfo
        val activationString: String = "${deviceInfo.macAddress}${TEXT_TYPE}${deviceInfo.serialNumber}"
        val qrView: ImageView = fragmentLoginBinding.ivQrCode
        val display: Display =
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point: Point = Point()
        display.getSize(point)
        val deviceWidth: Int = point.x
        val deviceHeight: Int = point.y
        // The QR side is three quarters of the smaller screen dimension, using integer division: a
        // 1920x1080 display gives 1080 * 3 = 3240, then 3240 / 4 = 810 pixels.
        val smallerDimension: Int =
            (if (deviceWidth < deviceHeight) deviceWidth else deviceHeight)
        val smallerDimension3x: Int = smallerDimension * 3
        val smallerDimension3x4: Int = smallerDimension3x / 4
        try {
            val encoder: QRGEncoder =
                QRGEncoder(activationString, null, "TEXT_TYPE", smallerDimension3x4)
            // If encoding throws WriterException, the error is only logged and the image view
            // keeps whatever it showed before.
            qrView.setImageBitmap(encoder.encodeAsBitmap())
        } catch (m: WriterException) {
            Timber.e(m)
        }
        fragmentLoginBinding.userCode.onFocusChangeListener = LoginFocusChangeListener(this)
        val intent: Intent = Intent(requireActivity(), MainActivity::class.java)
        fragmentLoginBinding.connect.setOnClickListener(LoginClickListener(this, intent))
    }

    fun activate(activationCode: String, intent: Intent) {
        // Each call launches a new collection in the fragment's lifecycleScope, which is cancelled
        // when the fragment is destroyed; calls made in quick succession run side by side.
        lifecycleScope.launch {
            loginViewModel.doActivation(activationCode).collect(LoginActivationCollector(
                this@LoginFragment,
                intent,
                activationCode
            ))
        }
    }
}
