/*
 * Handles one series-detail result. On success it posts the data as the view model's series
 * detail, and on error it logs the throwable with Timber; other statuses post nothing.
 */
package app.ui.series.handlers;

import com.welvania.iptv.data.Status;
import com.welvania.iptv.ui.view.series.SeriesVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.data.Resource;

import com.welvania.iptv.api.models.dralatra.series.Data;

import timber.log.Timber;

public final class SeriesStatusCollector implements FlowCollector<Object> {
    public final SeriesVM viewModel;

    public SeriesStatusCollector(SeriesVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        Status status = resource.status;
        if (status == Status.SUCCESS) {
            // The data is cast to Data, so a successful resource must carry a single series item.
            viewModel.getSeriesDetail().postValue((Data) resource.data);
        } else if (status == Status.ERROR) {
            Timber.e(resource.error);
        }
        return Unit.INSTANCE;
    }
}
