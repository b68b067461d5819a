package app.iptv.core.ui.view.adult;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ui.binding.AdultVodFragmentBinding;
import app.ui.vod.adapter.FavoriteMovieAdapter;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.adult.AdultVodFragment;

import java.util.List;

/**
 * Shows the titles of the chosen adult genre: each list builds a new grid adapter. A null list
 * (a failed request) leaves the grid as it is.
 */
public final class AdultMoviesObserver implements Observer<List<MovieList.Data>> {

    public final AdultVodFragment fragment;

    public AdultMoviesObserver(AdultVodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<MovieList.Data> movies) {
        if (movies == null) {
            return;
        }
        Context context = fragment.requireContext();
        fragment.adultAdapter = new FavoriteMovieAdapter(context, movies);
        ((AdultVodFragmentBinding) fragment.binding).adultVodList.setAdapter(fragment.adultAdapter);
    }
}
