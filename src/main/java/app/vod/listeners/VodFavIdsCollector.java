/*
 * Hands each list a flow emits to the view model, replacing favVodIds' value; emit completes at
 * once, returning Unit without suspending.
 */
package app.vod.listeners;

import com.welvania.iptv.ui.view.vod.VodVM;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

/** Posts the emitted id list to the view model. */
public final class VodFavIdsCollector implements FlowCollector {

    public VodFavIdsCollector(VodVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // A non-null value that is not a List throws ClassCastException here.
        this.viewModel.favVodIds.setValue((List) value);
        return kotlin.Unit.INSTANCE;
    }

    public final VodVM viewModel;
}
