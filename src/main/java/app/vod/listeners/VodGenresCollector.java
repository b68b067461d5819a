package app.vod.listeners;

import com.welvania.iptv.ui.view.vod.VodVM;

import java.util.List;

import g1.a.d2.FlowCollector;

/** Posts the emitted id list to the view model. */
public final class VodGenresCollector implements FlowCollector {

    public VodGenresCollector(VodVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, f1.h.c continuation) {
        // The value must be a List; VodMoviesCollector matches each item's id against these saved
        // ids.
        this.viewModel.savedMovieIds.k((List) value);
        return f1.e.a;
    }

    public final VodVM viewModel;
}
