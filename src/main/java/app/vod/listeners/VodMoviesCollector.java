/*
 * Handles each page of movie results. On success it flags each movie whose id is in the view
 * model's saved id list, appends the page to movieDataList, and posts that list and the reported
 * total. On error it logs the message, and any other status is ignored. Pages accumulate in
 * movieDataList, so the list grows with every successful emission.
 */
package app.vod.listeners;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.data.Status;
import com.welvania.iptv.ui.view.vod.VodVM;

import java.util.Iterator;
import java.util.List;

import app.data.Resource;
import kotlinx.coroutines.flow.FlowCollector;

public final class VodMoviesCollector implements FlowCollector {
    public VodMoviesCollector(VodVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Resource movies = (Resource) value;
        Status status = movies.status;
        if (status == Status.SUCCESS) {
            // data is cast to MovieList without a null check, so a SUCCESS resource must carry
            // data.
            Iterator iterator = ((MovieList) movies.data).results.iterator();

            while (iterator.hasNext()) {
                MovieList.Data item = (MovieList.Data) iterator.next();
                VodVM vm = this.viewModel;
                Integer id = item.id;
                long movieId = (long) id;

                // mark the item when its id is in the saved id list
                Iterable ids = (List) vm.favVodIds.getValue();
                Iterator idIterator = ids.iterator();

                boolean found;
                while (true) {
                    if (idIterator.hasNext()) {
                        Object element = idIterator.next();
                        // Ids are compared as longs, so a saved Long 42 matches an item whose
                        // Integer id is 42.
                        int it = ((Number) element).longValue() == movieId ? 1 : 0;
                        if (it == 0) {
                            continue;
                        }

                        found = true;
                        break;
                    }

                    found = false;
                    break;
                }

                // A movie whose id is absent is set to false, which clears any earlier flag.
                item.isFavorite = found;
            }

            this.viewModel.movieDataList.addAll(((MovieList) movies.data).results);
            // The same list object is posted on every page, and postValue allows this to run off
            // the main thread.
            this.viewModel.movies.postValue(this.viewModel.movieDataList);
            this.viewModel.totalItems.postValue(((MovieList) movies.data).total);
        } else if (status == Status.ERROR) {
            timber.log.Timber.e(movies.message);
        }

        return kotlin.Unit.INSTANCE;
    }

    public final VodVM viewModel;
}
