package app.ui.series.handlers;

import com.welvania.iptv.ui.view.series.SeriesVM;

import java.util.List;

public final class SeriesListCollector implements g1.a.d2.b {
    public final SeriesVM viewModel;

    public SeriesListCollector(SeriesVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object value, f1.h.c continuation) {
        List favoriteIds = (List) value;
        viewModel.favoriteIds.k(favoriteIds);
        return f1.e.a;
    }
}
