/*
 * Reacts to each search resource by branching on its status ordinal. Ordinal 0 wraps the results
 * in a new MovieListAdapter, stores it as the fragment's movieAdapter and puts it on the result
 * grid. Ordinal 1 logs the message, and ordinal 2 logs a loading note.
 */
package app.vod.search;

import android.content.Context;

import app.data.Resource;
import app.ui.vod.adapter.MovieListAdapter;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.vod.search.VodSearchFragment;

import java.util.List;

import timber.log.Timber;

// Observer for the list of search results
public final class VodSearchObserver implements androidx.lifecycle.Observer {
    public final VodSearchFragment fragment;

    public VodSearchObserver(VodSearchFragment obj) {
        this.fragment = obj;
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        VodSearchFragment search = this.fragment;
        Resource resource = (Resource) obj;
        List<MovieList.Data> results;
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            Context requireContext = search.requireContext();
            MovieList data = (MovieList) resource.data;
            // A null resource payload gives null results, which go to the adapter unchanged.
            if (data == null) {
                results = null;
            } else {
                results = data.results;
            }
            MovieListAdapter movieListAdapter = new MovieListAdapter(requireContext, results);
            // The adapter is kept on the fragment because the item-click listener reads movies
            // from it.
            search.movieAdapter = movieListAdapter;
            search.getBinding().resultGrid.setAdapter(search.movieAdapter);
        } else if (ordinal == 1) {
            Timber.e(resource.message);
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            Object[] objArr = new Object[0];
            Timber.d("Search Loading", objArr);
        }
    }
}
