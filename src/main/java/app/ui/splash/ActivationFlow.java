package app.ui.splash;

import app.data.Resource;

import com.welvania.iptv.api.models.activation.Activation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Wraps upstream so each value passes through an ActivationFlowCollector carrying the activation
 * code.
 */
public final class ActivationFlow implements g1.a.d2.a<Resource<? extends Activation>> {
    public final g1.a.d2.a upstream;
    public final String activationCode;

    public ActivationFlow(g1.a.d2.a upstream, String activationCode) {
        this.upstream = upstream;
        this.activationCode = activationCode;
    }

    @Override
    public Object a(g1.a.d2.b flowCollector, f1.h.c continuation) {
        Object a = this.upstream.a(new ActivationFlowCollector(flowCollector, this.activationCode), continuation);
        // Returns the suspended marker unchanged so the caller resumes later. Otherwise it
        // completes with f1.e.a.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : f1.e.a;
    }
}
