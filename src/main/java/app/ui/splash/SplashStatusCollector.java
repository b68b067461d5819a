package app.ui.splash;

import com.welvania.iptv.ui.view.splash.SplashFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SplashStatusCollector implements g1.a.d2.b {
    public final SplashFragment splashFragment;

    public SplashStatusCollector(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }

    @Override
    public Object a(Object value, f1.h.c continuation) {
        // The emitted value is ignored. Every emission simply resumes startup through
        // continueStartup.
        Object result = SplashFragment.continueStartup(this.splashFragment, continuation);
        // Suspension must propagate so the coroutine resumes when startup continues.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return f1.e.a;
    }
}
