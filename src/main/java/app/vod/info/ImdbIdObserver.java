/*
 * Second step of the movie lookup chain: receives the search-by-IMDb-id result started in
 * VodInfoStateObserver. On a success with results, it starts a movie fetch for the first result's
 * id and hands that to VodInfoMovieObserver. Other successes and errors end in bindMovieData, so
 * the fragment still fills its views from its own movie data. The LiveData is observed with the
 * view lifecycle owner, so delivery stops once the fragment's view is destroyed.
 */
package app.vod.info;

import androidx.lifecycle.Observer;

import com.melvetia.tmdb.IMDBId;
import com.melvetia.tmdb.api.MovieAPI;
import com.melvetia.tmdb.api.RetrofitBuilder;
import com.melvetia.tmdb.repository.ImdbIdResource;
import com.melvetia.tmdb.repository.Repository;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

import java.util.Collection;

public final class ImdbIdObserver implements Observer<ImdbIdResource> {
    public final VodInfoFragment fragment;

    public ImdbIdObserver(VodInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ImdbIdResource imdbIdResource) {
        VodInfoFragment f = this.fragment;
        // status ordinal: 0 success, 1 error; errors and empty results fall back to the local data
        switch (imdbIdResource.status.ordinal()) {
            case 0:
                Object data = imdbIdResource.data;
                Intrinsics.checkNotNull(data);
                Collection results = ((IMDBId) data).results;
                if (results != null && !results.isEmpty()) {
                    Object data2 = imdbIdResource.data;
                    Intrinsics.checkNotNull(data2);
                    // Only the first result is used; later matches are ignored.
                    Long id = ((IMDBId) data2).results.get(0).id;
                    CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                    kotlin.coroutines.CoroutineContext dispatcher = Dispatchers.getIO();
                    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
                    MovieAPI movieApi = (MovieAPI) RetrofitBuilder.getRetrofit(RetrofitBuilder.getClient()).create(MovieAPI.class);
                    Repository repository = new Repository(movieApi);
                    // The id is passed as text along with the language "en", and the flow is run
                    // on the IO dispatcher.
                    kotlinx.coroutines.flow.Flow flow = repository.getMovie(String.valueOf(id), "en");
                    androidx.lifecycle.FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.flowOn(flow, dispatcher)).observe(f.getViewLifecycleOwner(), new VodInfoMovieObserver(f));
                    // Returning here skips bindMovieData, leaving binding to VodInfoMovieObserver.
                    return;
                }
                break;
            case 1:
                if (Timber.treeCount() > 0) {
                    Timber.e(imdbIdResource.message);
                }
                break;
            default:
                // Any other status, such as loading, neither fetches nor binds.
                return;
        }
        f.bindMovieData();
    }
}
