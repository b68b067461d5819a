package app.ui.series.handlers;

import com.welvania.iptv.ui.view.series.SeriesVM;

import app.data.Resource;

public final class SeriesTertiaryResourceCollector implements g1.a.d2.b {
    public final SeriesVM viewModel;

    public SeriesTertiaryResourceCollector(SeriesVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object value, f1.h.c continuation) {
        Resource resource = (Resource) value;
        viewModel.tertiaryResource.k(resource);
        return f1.e.a;
    }
}
