/*
 * Receives each language Resource from a flow and stores it as is in the view model's languageList
 * via setValue, then returns Unit so the flow continues.
 */
package app.vod.listeners;

import com.welvania.iptv.ui.view.vod.VodVM;

import app.data.Resource;
import kotlinx.coroutines.flow.FlowCollector;

/** Posts the emitted resource to the view model. */
public final class VodLanguagesCollector implements FlowCollector {
    public VodLanguagesCollector(VodVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Every emitted value must be a Resource; anything else fails this cast.
        Resource languages = (Resource) value;
        this.viewModel.languageList.setValue(languages);
        return kotlin.Unit.INSTANCE;
    }

    public final VodVM viewModel;
}
