/*
 * Flow collector that writes each emitted Resource into the view model's content-index holder,
 * replacing the previous value, and returns Unit at once without suspending.
 */
package app.tv.listeners;

import app.data.Resource;

import com.welvania.iptv.ui.view.tv.TvVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CountryCollector implements FlowCollector {
    public final TvVM viewModel;

    public CountryCollector(TvVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Any emission that is not a Resource throws ClassCastException here.
        Resource t = (Resource) value;
        viewModel.getContentIndexData().setValue(t);
        return Unit.INSTANCE;
    }
}
