/*
 * Wraps an upstream flow of content-index resources. Each collect call collects the upstream
 * through a LanguageFilterCollector built from the downstream collector and the view model, so
 * whatever that collector forwards is what downstream receives.
 */
package app.tv.listeners;

import app.data.Resource;

import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.ui.view.tv.TvVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContentIndexCollector implements Flow<Resource<? extends ContentIndex>> {
    public final Flow upstream;
    public final TvVM viewModel;

    public ContentIndexCollector(Flow flow, TvVM tvVM) {
        this.upstream = flow;
        this.viewModel = tvVM;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new LanguageFilterCollector(flowCollector, this.viewModel), continuation);
        // A suspended upstream collection propagates COROUTINE_SUSPENDED to the caller. Otherwise
        // the result is discarded and Unit signals completion.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
