package app.ui.splash;

import app.data.Resource;

import com.welvania.iptv.api.models.access.AccessInfo;
import com.welvania.iptv.ui.view.splash.LoginVM;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Wraps upstream so each value goes through a LoginCheckFlowCollector holding both the view model
 * and the activation code.
 */
public final class AccessInfoFlow implements g1.a.d2.a<Resource<? extends AccessInfo>> {
    public final g1.a.d2.a upstream;
    public final LoginVM loginVm;
    public final String activationCode;

    public AccessInfoFlow(g1.a.d2.a upstream, LoginVM loginVm, String activationCode) {
        this.upstream = upstream;
        this.loginVm = loginVm;
        this.activationCode = activationCode;
    }

    @Override
    public Object a(g1.a.d2.b flowCollector, f1.h.c continuation) {
        Object a = this.upstream.a(new LoginCheckFlowCollector(flowCollector, this.loginVm, this.activationCode), continuation);
        // The suspended marker is passed through. Otherwise the flow completes with f1.e.a.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : f1.e.a;
    }
}
