package app.ui.series.handlers;

import com.welvania.iptv.data.Status;
import com.welvania.iptv.ui.view.series.SeriesVM;

import app.data.Resource;

import y0.q.a0;

public final class SeriesStatusCollector implements g1.a.d2.b {
    public final SeriesVM viewModel;

    public SeriesStatusCollector(SeriesVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object value, f1.h.c continuation) {
        Resource resource = (Resource) value;
        Status status = resource.status;
        if (status == Status.SUCCESS) {
            ((a0) viewModel.resultData).j(resource.data);
        } else if (status == Status.ERROR) {
            m1.a.b.a(resource.error);
        }
        return f1.e.a;
    }
}
