/*
 * Restarts the camera preview of the fragment's CodeScanner on each click. The codeScanner field
 * must be set before the first click; while it is null, a click throws an uninitialized-property
 * exception naming qrCodeReaderView.
 */
package app.ui.login.listeners;

import com.budiyev.android.codescanner.CodeScanner;

import android.view.View;

import com.welvania.iptv.ui.view.login.QrFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the QR code reader.
 */
public final class QrScannerClickListener implements View.OnClickListener {

    public final QrFragment fragment;

    public QrScannerClickListener(QrFragment qrFragment) {
        this.fragment = qrFragment;
    }

    @Override
    public final void onClick(View view) {
        QrFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        CodeScanner qrCodeReaderView = this$0.codeScanner;
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startPreview();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("qrCodeReaderView");
            throw null;
        }
    }
}
