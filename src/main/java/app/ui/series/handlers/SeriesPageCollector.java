/*
 * Handles each page of series results. On success it flags each item whose id is among the view
 * model's favorite ids, appends the page to the accumulated series items, and posts the whole list
 * and the total count. On error it logs the error only when a Timber tree is planted; other
 * statuses are ignored. Because items are appended, each page adds to the posted list rather than
 * replacing it.
 */
package app.ui.series.handlers;

import com.NPStringFog5;
import com.welvania.iptv.api.models.dralatra.series.DralatraSeries;
import com.welvania.iptv.api.models.dralatra.series.Data;
import com.welvania.iptv.data.Status;
import com.welvania.iptv.ui.view.series.SeriesVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.data.Resource;

import java.util.List;

import np.e.e2;

import timber.log.Timber;

public final class SeriesPageCollector implements FlowCollector<Object> {
    public final SeriesVM viewModel;

    public SeriesPageCollector(SeriesVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        if (resource.status == Status.SUCCESS) {
            // Mark every received item whose id is among the favorite ids
            for (Data data : ((DralatraSeries) resource.data).data) {
                // The id is widened to long and compared with each favorite's longValue, so
                // Integer and Long favorites both match: id 42 matches 42L.
                int id = data.id.intValue();
                SeriesVM vm = viewModel;
                boolean selected = false;
                long id_long = id;
                // A null favorites value is treated as an empty list, so every item ends up not
                // flagged.
                for (Object favoriteId : vm.getFavSeriesIds().getValue() == null ? (List) new java.util.ArrayList() : (List) vm.getFavSeriesIds().getValue()) {
                    if (id_long == ((Number) favoriteId).longValue()) {
                        selected = true;
                        break;
                    }
                }
                data.isFav = selected;
            }

            viewModel.getSeriesItems().addAll(((DralatraSeries) resource.data).data);
            viewModel.getSeriesList().postValue(viewModel.getSeriesItems());
            viewModel.getSeriesCount().postValue(((DralatraSeries) resource.data).getTotal());
        } else if (resource.status == Status.ERROR) {
            if (Timber.treeCount() > 0) {
                Timber.e(resource.error, errorLogPrefix() + resource.error);
            }
        }
        return Unit.INSTANCE;
    }

    public static String errorLogPrefix() {
        return NPStringFog5.d(e2.a("Qedhaa"), -481);
    }
}
