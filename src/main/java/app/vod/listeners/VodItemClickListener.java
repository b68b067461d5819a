/*
 * Opens the detail screen for a tapped movie. It takes the movie at the tapped position from the
 * fragment's adapter and saves that position in shared preferences under lastVodPosition. It then
 * navigates to the info fragment with a bundle that holds the movie, its id and the position. The
 * static key methods supply the names that the bundle and the preferences use.
 */
package app.vod.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.vod.VodFragment;

import app.prefs.PrefsUtils;
import app.support.CollectionUtils;
import app.util.ViewUtils;
import kotlinx.serialization.json.Json;
import kotlin.Pair;

public final class VodItemClickListener implements AdapterView.OnItemClickListener {
    public VodItemClickListener(VodFragment fragment) {
        this.fragment = fragment;
    }

    public static String movieItemKey() {
        return "movieItem";
    }

    public static String positionKey() {
        return "position";
    }

    public static String lastVodPositionKey() {
        return "lastVodPosition";
    }

    public static String movieIdKey() {
        return "movieId";
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view_, int position, long id) {
        VodFragment fragment = this.fragment;
        int index = position;

        // The position indexes the adapter's items directly, so the list on screen must be that
        // same item list; an out-of-range position throws.
        MovieList.Data movieItem = fragment.getVodAdapter().items.get(index);
        Context context = fragment.requireContext();
        SharedPreferences prefs = PrefsUtils.getPrefs(context);
        Json json = PrefsUtils.json;
        kotlinx.serialization.modules.SerializersModule module = json.getSerializersModule();
        // The position is stored as JSON text rather than as a preference int, so whatever reads
        // lastVodPosition must decode it with the same Json setup.
        String value = CollectionUtils.encode(int.class, module, json, index);
        CollectionUtils.putString(prefs, lastVodPositionKey(), value);
        Integer movieId = movieItem.id;

        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair(movieItemKey(), movieItem);
        pairs[1] = new Pair(movieIdKey(), movieId);
        pairs[2] = new Pair(positionKey(), index);

        // bundleOf stores the movie under movieItem, so MovieList.Data must be a type a Bundle
        // accepts, such as Parcelable or Serializable, or bundleOf throws.
        Bundle args = androidx.core.os.BundleKt.bundleOf(pairs);
        ViewUtils.navigate(fragment, R.id.action_vodFragment_to_vodInfoFragment, args, null, null, 12);
    }

    public final VodFragment fragment;
}
