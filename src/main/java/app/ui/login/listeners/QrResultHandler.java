/*
 * Handles a scan result of type j the same way QrErrorHandler handles an exception. The fragment's
 * lifecycle scope, the main dispatcher and a new QrFragment$onViewCreated$1$1 built from the
 * fragment and the result go to X0.
 */
package app.ui.login.listeners;

import a1.j.d.j;

import androidx.lifecycle.LifecycleOwnerKt;

import com.welvania.iptv.ui.view.login.QrFragment;
import com.welvania.iptv.ui.view.login.QrFragment$onViewCreated$1$1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Handler for QR code scan results.
 * Passes the scanned result to a coroutine on the main dispatcher.
 */
public final class QrResultHandler {

    public final QrFragment fragment;

    public QrResultHandler(QrFragment qrFragment) {
        this.fragment = qrFragment;
    }

    /**
     * Both the fragment and the result must be non-null; either being null throws before X0 is
     * called.
     */
    public final void handleScanResult(j qrScanResult) {
        QrFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(qrScanResult, "it");

        f1.n.q.a.e1.m.s1.a.X0(
                LifecycleOwnerKt.getLifecycleScope(this$0),
                MainDispatcherLoader.dispatcher,
                null,
                new QrFragment$onViewCreated$1$1(this$0, qrScanResult, null),
                2,
                null);
    }
}
