/*
 * Wraps an upstream flow so that every collector handed to collect is first wrapped in a
 * FragmentFlowCollector bound to the fragment; the upstream then emits into that wrapper.
 */
package app.ui.series.info.flow;

import app.tv.iptv.data.model.history.SeriesInfo;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SeriesInfoFlow implements Flow<SeriesInfo> {
    public final Flow $this_unsafeTransform$inlined;
    public final SeriesInfoFragment fragment;

    public SeriesInfoFlow(Flow flow, SeriesInfoFragment fragment) {
        this.$this_unsafeTransform$inlined = flow;
        this.fragment = fragment;
    }

    @Override
    public Object collect(FlowCollector<? super SeriesInfo> flowCollector, Continuation<? super Unit> continuation) {
        // A suspension marker is passed back unchanged so the coroutine machinery can resume
        // later, and any completed result is reported as Unit.
        Object collect = this.$this_unsafeTransform$inlined.collect(new FragmentFlowCollector(flowCollector, this.fragment), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
