/*
 * Reads the clicked title from the grid's adapter and navigates the fragment to vodInfoFragment
 * with the title, its id and the clicked position.
 */
package app.iptv.core.ui.view.adult;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.os.BundleKt;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.adult.AdultVodFragment;

import app.util.ViewUtils;

import kotlin.Pair;

/** A title of the grid opens its details, with the same arguments as the VOD and kids grids. */
public final class AdultMovieClickListener implements AdapterView.OnItemClickListener {

    public final AdultVodFragment fragment;

    public AdultMovieClickListener(AdultVodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects an adapter of MovieList.Data; any other item type throws
        // ClassCastException.
        MovieList.Data movieItem = (MovieList.Data) parent.getAdapter().getItem(position);
        // position is boxed to Integer for the bundle.
        ViewUtils.navigate(fragment, R.id.vodInfoFragment,
                BundleKt.bundleOf(new Pair<>("movieItem", movieItem), new Pair<>("movieId", movieItem.id), new Pair<>("position", Integer.valueOf(position))));
    }
}
