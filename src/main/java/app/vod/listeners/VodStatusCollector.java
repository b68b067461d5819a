package app.vod.listeners;

import com.welvania.iptv.data.Status;
import com.welvania.iptv.ui.view.vod.VodVM;

import app.data.Resource;
import g1.a.d2.FlowCollector;

/** Publishes successful results and logs errors. */
public final class VodStatusCollector implements FlowCollector {

    public VodStatusCollector(VodVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, f1.h.c continuation) {
        Resource resource = (Resource) value;
        Status status = resource.status;

        // Only SUCCESS reaches statusResult; other statuses leave it unchanged.
        if (status == Status.SUCCESS) {
            this.viewModel.statusResult.j(resource);
        } else if (status == Status.ERROR && m1.a.b.d() > 0) {
            m1.a.b.c(null, String.valueOf(resource.message));
        }

        return f1.e.a;
    }

    public final VodVM viewModel;
}
