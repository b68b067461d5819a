/*
 * Stores each emitted list of favorite series ids in the view model's favorite-ids holder,
 * replacing its previous value.
 */
package app.ui.series.handlers;

import com.welvania.iptv.ui.view.series.SeriesVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class SeriesListCollector implements FlowCollector<Object> {
    public final SeriesVM viewModel;

    public SeriesListCollector(SeriesVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast is unchecked; SeriesPageCollector reads these entries as Numbers when marking
        // favorites.
        List favoriteIds = (List) value;
        viewModel.getFavSeriesIds().setValue(favoriteIds);
        return Unit.INSTANCE;
    }
}
