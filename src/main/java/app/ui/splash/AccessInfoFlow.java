/*
 * Wraps an upstream flow of access-info resources. Each call to collect wraps the downstream
 * collector in a LoginCheckFlowCollector built with the login view model and activation code, and
 * the upstream pushes its values through that wrapper. Nothing runs until collect is called, and
 * each call builds a fresh wrapper.
 */
package app.ui.splash;

import app.data.Resource;

import com.welvania.iptv.api.models.access.AccessInfo;
import com.welvania.iptv.ui.view.splash.LoginVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class AccessInfoFlow implements Flow<Resource<? extends AccessInfo>> {
    public final Flow upstream;
    public final LoginVM loginVm;
    public final String activationCode;

    public AccessInfoFlow(Flow upstream, LoginVM loginVm, String activationCode) {
        this.upstream = upstream;
        this.loginVm = loginVm;
        this.activationCode = activationCode;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object a = this.upstream.collect(new LoginCheckFlowCollector(flowCollector, this.loginVm, this.activationCode), continuation);
        // The suspended marker is passed through. Otherwise the flow completes with Unit.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;
    }
}
