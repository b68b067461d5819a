/*
 * Wraps an upstream flow of content-list resources. Each collect call starts a fresh upstream
 * collection that passes through a StatusFilterCollector in front of the downstream collector.
 */
package app.tv.listeners;

import app.data.Resource;

import com.welvania.iptv.api.models.contentlist.ContentList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContentListCollector implements Flow<Resource<? extends ContentList>> {
    public final Flow upstream;

    public ContentListCollector(Flow flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new StatusFilterCollector(flowCollector), continuation);
        // The suspension marker is passed through unchanged; any other upstream result is replaced
        // by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
