/*
 * Wraps an upstream flow of authentication resources. Each call to collect puts an
 * RAuthFlowCollector, built with the login view model, between the upstream and the downstream
 * collector. Nothing runs before collect, and each call builds a new wrapper.
 */
package app.ui.splash;

import app.data.Resource;

import com.welvania.iptv.api.models.rauth.RAuth;
import com.welvania.iptv.ui.view.splash.LoginVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoginFlow implements Flow<Resource<? extends RAuth>> {
    public final Flow upstream;
    public final LoginVM loginVm;

    public LoginFlow(Flow upstream, LoginVM loginVm) {
        this.upstream = upstream;
        this.loginVm = loginVm;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object a = this.upstream.collect(new RAuthFlowCollector(flowCollector, this.loginVm), continuation);
        // The suspended marker is passed through. Otherwise the flow completes with Unit.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;
    }
}
