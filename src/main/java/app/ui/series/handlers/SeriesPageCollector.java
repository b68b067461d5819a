package app.ui.series.handlers;

import com.NPStringFog5;
import com.welvania.iptv.api.models.dralatra.series.DralatraSeries;
import com.welvania.iptv.api.models.dralatra.series.Data;
import com.welvania.iptv.data.Status;
import com.welvania.iptv.ui.view.series.SeriesVM;

import app.data.Resource;

import java.util.List;

import np.e.e2;

public final class SeriesPageCollector implements g1.a.d2.b {
    public final SeriesVM viewModel;

    public SeriesPageCollector(SeriesVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object value, f1.h.c continuation) {
        Resource resource = (Resource) value;
        if (resource.status == Status.SUCCESS) {
            // Mark every received item whose id is among the favorite ids
            for (Data data : ((DralatraSeries) resource.data).data) {
                int id = data.id.intValue();
                SeriesVM vm = viewModel;
                boolean selected = false;
                long id_long = id;
                for (Object favoriteId : (List) vm.favoriteIds.d()) {
                    if (id_long == ((Number) favoriteId).longValue()) {
                        selected = true;
                        break;
                    }
                }
                data.selected = selected;
            }

            viewModel.seriesList.addAll(((DralatraSeries) resource.data).data);
            viewModel.seriesListData.j(viewModel.seriesList);
            viewModel.lastPage.j(((DralatraSeries) resource.data).lastPage);
        } else if (resource.status == Status.ERROR) {
            if (m1.a.b.d() > 0) {
                m1.a.b.b(null, errorLogPrefix() + resource.error);
            }
        }
        return f1.e.a;
    }

    public static String errorLogPrefix() {
        return NPStringFog5.d(e2.a("Qedhaa"), -481);
    }
}
