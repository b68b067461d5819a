/*
 * Receives an exception through a and hands four values to X0: the fragment's lifecycle scope, the
 * main dispatcher, and a new QrFragment$onViewCreated$2$1 built from the fragment and that
 * exception. A null fragment or exception fails the parameter checks before anything is handed on.
 */
package app.ui.login.listeners;

import a1.d.a.a.q;

import androidx.lifecycle.LifecycleOwnerKt;

import com.welvania.iptv.ui.view.login.QrFragment;
import com.welvania.iptv.ui.view.login.QrFragment$onViewCreated$2$1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Handler for QR code scan errors
 */
public final class QrErrorHandler implements q {

    public final QrFragment fragment;

    public QrErrorHandler(QrFragment qrFragment) {
        this.fragment = qrFragment;
    }

    @Override
    public final void a(Exception exc) {
        QrFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");

        f1.n.q.a.e1.m.s1.a.X0(
                LifecycleOwnerKt.getLifecycleScope(this$0),
                MainDispatcherLoader.dispatcher,
                null,
                new QrFragment$onViewCreated$2$1(this$0, exc, null),
                2,
                null);
    }
}
