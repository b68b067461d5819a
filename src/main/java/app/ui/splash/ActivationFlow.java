/*
 * Wraps an upstream flow of activation resources. Each call to collect wraps the downstream
 * collector in an ActivationFlowCollector holding the activation code, and the upstream pushes its
 * values through it. Nothing runs before collect, and each call builds a new wrapper.
 */
package app.ui.splash;

import app.data.Resource;

import com.welvania.iptv.api.models.activation.Activation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActivationFlow implements Flow<Resource<? extends Activation>> {
    public final Flow upstream;
    public final String activationCode;

    public ActivationFlow(Flow upstream, String activationCode) {
        this.upstream = upstream;
        this.activationCode = activationCode;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object a = this.upstream.collect(new ActivationFlowCollector(flowCollector, this.activationCode), continuation);
        // Returns the suspended marker unchanged so the caller resumes later. Otherwise it
        // completes with Unit.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;
    }
}
