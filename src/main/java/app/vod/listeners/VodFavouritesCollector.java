package app.vod.listeners;

import com.welvania.iptv.ui.view.vod.VodVM;

import app.data.Resource;
import g1.a.d2.FlowCollector;

/** Posts the emitted resource to the view model. */
public final class VodFavouritesCollector implements FlowCollector {
    public VodFavouritesCollector(VodVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, f1.h.c continuation) {
        // The value must be a Resource, or the cast throws ClassCastException.
        Resource favourites = (Resource) value;
        // Every status is passed on unfiltered, unlike in the status collector.
        this.viewModel.favouritesResult.k(favourites);
        return f1.e.a;
    }

    public final VodVM viewModel;
}
