/*
 * Opens the info screen for a tapped search result. The movie at that grid position is passed in a
 * bundle under the key movieItem, and navigation uses the search-to-info action.
 */
package app.vod.search;

import android.os.Bundle;
import android.view.View;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.vod.search.VodSearchFragment;

import app.ui.vod.adapter.MovieListAdapter;
import app.util.ViewUtils;

public final class VodSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final VodSearchFragment fragment;

    public VodSearchItemClickListener(VodSearchFragment search) {
        this.fragment = search;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView<?> adapterView, View view, int n, long id) {
        VodSearchFragment search = this.fragment;
        MovieListAdapter resultAdapter = search.movieAdapter;
        // n indexes the adapter's movies list, so the adapter stored by the search observer must
        // match what the grid shows.
        MovieList.Data movie = resultAdapter.movies.get(n);
        Bundle bundle = new Bundle();
        bundle.putParcelable("movieItem", movie);
        ViewUtils.navigate(search, R.id.action_vodSearchFragment_to_vodInfoFragment, bundle, null, null, 12);
    }
}
