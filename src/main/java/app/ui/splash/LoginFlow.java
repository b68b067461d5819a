package app.ui.splash;

import app.data.Resource;

import com.welvania.iptv.api.models.rauth.RAuth;
import com.welvania.iptv.ui.view.splash.LoginVM;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Wraps upstream so each value passes through an RAuthFlowCollector bound to the login view model.
 */
public final class LoginFlow implements g1.a.d2.a<Resource<? extends RAuth>> {
    public final g1.a.d2.a upstream;
    public final LoginVM loginVm;

    public LoginFlow(g1.a.d2.a upstream, LoginVM loginVm) {
        this.upstream = upstream;
        this.loginVm = loginVm;
    }

    @Override
    public Object a(g1.a.d2.b flowCollector, f1.h.c continuation) {
        Object a = this.upstream.a(new RAuthFlowCollector(flowCollector, this.loginVm), continuation);
        // The suspended marker is passed through. Otherwise the flow completes with f1.e.a.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : f1.e.a;
    }
}
