/*
 * Collects a flow of Resource values for the VOD view model. Each value is cast to Resource, and
 * only a successful one is posted to movieDetail. An error's message is logged at debug level when
 * a Timber tree is planted.
 */
package app.vod.listeners;

import com.welvania.iptv.data.Status;
import com.welvania.iptv.ui.view.vod.VodVM;

import app.data.Resource;
import kotlinx.coroutines.flow.FlowCollector;

/** Publishes successful results and logs errors. */
public final class MovieDetailCollector implements FlowCollector {

    public MovieDetailCollector(VodVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Resource resource = (Resource) value;
        Status status = resource.status;

        // Only SUCCESS reaches movieDetail; other statuses leave it unchanged.
        if (status == Status.SUCCESS) {
            // postValue hands the value to the main thread, so emit may run on any thread.
            this.viewModel.movieDetail.postValue(resource);
        } else if (status == Status.ERROR && timber.log.Timber.treeCount() > 0) {
            timber.log.Timber.d(String.valueOf(resource.message));
        }

        return kotlin.Unit.INSTANCE;
    }

    public final VodVM viewModel;
}
