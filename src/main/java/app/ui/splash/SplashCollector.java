/*
 * Runs the splash fragment's startup step again on every emitted value. The value itself is
 * ignored, and SplashFragment.continueStartup receives the collector's continuation.
 */
package app.ui.splash;

import com.welvania.iptv.ui.view.splash.SplashFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class SplashCollector implements FlowCollector {
    public final SplashFragment splashFragment;

    public SplashCollector(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = SplashFragment.continueStartup(this.splashFragment, continuation);
        // Passing the marker back makes the flow wait until the startup step resumes.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
