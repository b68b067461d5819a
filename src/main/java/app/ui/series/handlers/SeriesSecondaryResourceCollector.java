/*
 * Stores each emitted resource unchanged in the view model's languageList holder via setValue, so
 * whatever status it carries is kept, not only successes.
 */
package app.ui.series.handlers;

import com.welvania.iptv.ui.view.series.SeriesVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.data.Resource;

public final class SeriesSecondaryResourceCollector implements FlowCollector<Object> {
    public final SeriesVM viewModel;

    public SeriesSecondaryResourceCollector(SeriesVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        viewModel.languageList.setValue(resource);
        return Unit.INSTANCE;
    }
}
