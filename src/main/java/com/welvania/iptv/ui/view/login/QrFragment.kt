/*
 * Scans QR codes with the back camera and returns to the login screen once a scan contains the
 * separator used in LoginFragment's QR text. The CodeScanner is built in onViewCreated and
 * released in onDestroyView, and the EventBus registration follows the same pairing, so both must
 * stay in those two callbacks. Decode and error callbacks are moved into lifecycleScope before
 * showing toasts or navigating. A back key event delivered through EventBus also navigates to
 * login.
 */
package com.welvania.iptv.ui.view.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.Result
import com.rediptv.plus.R
import com.welvania.iptv.base.BaseFragment
import app.ui.binding.FragmentQrBinding
import app.ui.login.listeners.QrScannerClickListener
import app.iptv.core.event.KeyEventData
import app.util.navigateTo
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QrFragment : BaseFragment<FragmentQrBinding>(R.layout.fragment_qr) {

    companion object {
        const val NO_FLAGS = 0
        private val CAMERA_PERMISSION = "android.permission.CAMERA"
    }

    lateinit var codeScanner: CodeScanner

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the register call in onViewCreated so key events stop reaching a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this)

        codeScanner.isFlashEnabled = false
        codeScanner.releaseResources()
    }

    @SuppressLint("LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity: Context = requireActivity()
        val qrCodeReaderView: CodeScannerView = binding!!.scannerView
        // A fresh scanner is created for each view, replacing any instance from an earlier view;
        // onDestroyView reads this lateinit field, so it must be set before the view is destroyed.
        codeScanner = CodeScanner(activity, qrCodeReaderView)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false
        // lifecycleScope.launch runs on the main dispatcher, so the toast and navigation in
        // showScanResult happen on the main thread whatever thread the scanner calls back on.
        codeScanner.decodeCallback = DecodeCallback { result ->
            lifecycleScope.launch { showScanResult(result) }
        }
        codeScanner.errorCallback = ErrorCallback { exception ->
            lifecycleScope.launch { showCameraError(exception) }
        }
        binding!!.scannerView.setOnClickListener(QrScannerClickListener(this))
        codeScanner.startPreview()

        ContextCompat.checkSelfPermission(requireContext(), CAMERA_PERMISSION)
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onKeyDownEvent(event: KeyEventData) {
        // Back returns to the login screen.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            navigateTo(R.id.action_qrFragment_to_loginFragment)
        }
    }

    private fun showScanResult(result: Result) {
        val activity: Context = requireActivity()
        val resultText: String = result.text
        Toast.makeText(activity, "Scan result: $resultText", Toast.LENGTH_LONG).show()
        if (resultText.contains("/**/")) {
            val splittedString: List<String> = resultText.split("/**/")
            val remoteMacAddress: String = splittedString[0]
            val uniqueId: String = splittedString[1]
            val deviceCode: String = splittedString.getOrElse(2) { "" }
            val message: String = remoteMacAddress + " " + uniqueId + " " + deviceCode
            Log.e("Inf", message)
            navigateTo(R.id.action_qrFragment_to_loginFragment)
        }
    }

    private fun showCameraError(exception: Exception) {
        val activity: Context = requireActivity()
        // message can be null, and the string template then prints the word null.
        val errorMessage: String? = exception.message
        Toast.makeText(activity, "Camera initialization error: $errorMessage", Toast.LENGTH_LONG).show()
    }
}
