/*
 * Stores each emitted resource unchanged in the view model's genreList holder via setValue, so
 * whatever status it carries is kept, not only successes.
 */
package app.ui.series.handlers;

import com.welvania.iptv.ui.view.series.SeriesVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.data.Resource;

public final class SeriesPrimaryResourceCollector implements FlowCollector<Object> {
    public final SeriesVM viewModel;

    public SeriesPrimaryResourceCollector(SeriesVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        viewModel.genreList.setValue(resource);
        return Unit.INSTANCE;
    }
}
