/*
 * Receives each year Resource from a flow and stores it unchanged in the view model's yearList
 * with setValue, returning Unit so the flow keeps going.
 */
package app.vod.listeners;

import com.welvania.iptv.ui.view.vod.VodVM;

import app.data.Resource;
import kotlinx.coroutines.flow.FlowCollector;

/** Posts the emitted resource to the view model. */
public final class VodYearsCollector implements FlowCollector {
    public VodYearsCollector(VodVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Every emitted value must be a Resource; anything else fails this cast.
        Resource resource = (Resource) value;
        this.viewModel.yearList.setValue(resource);
        return kotlin.Unit.INSTANCE;
    }

    public final VodVM viewModel;
}
