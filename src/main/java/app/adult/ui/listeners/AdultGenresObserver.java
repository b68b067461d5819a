/*
 * Reacts to updates of the genre-list resource for the adult video screen. On success it builds a
 * genre adapter from the loaded list and attaches it to the genre ListView. It then reads the
 * stored genre position from preferences, highlights that row and asks the fragment to restore
 * that genre. Loading is only logged. Errors, whether carried by the resource or thrown while
 * restoring the saved position, all fall through to one error log at the end.
 */
package app.adult.ui.listeners;

import android.content.Context;
import android.widget.ListView;

import app.ui.vod.adapter.GenreListAdapter;
import app.data.Resource;
import app.ui.binding.AdultVodFragmentBinding;
import app.prefs.PrefsUtils;
import app.util.JsonPrefsHelper;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.adult.AdultVodFragment;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;

import kotlinx.serialization.json.Json;

import timber.log.Timber;

public final class AdultGenresObserver implements Observer {

    public final AdultVodFragment fragment;

    public AdultGenresObserver(AdultVodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AdultVodFragment fragment = this.fragment;
        Resource resource = (Resource) value;
        // 0: success, 1: error, 2: loading
        int ordinal = resource.status.ordinal();
        Throwable error;
        // An error state takes the resource's own error. Any ordinal outside 0 to 2 returns
        // without doing anything.
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Loading is logged only when at least one Timber tree is planted; in every other
                // case the method simply returns.
                if (ordinal != 2 || Timber.treeCount() <= 0) {
                    return;
                }
                Object[] args = new Object[0];
                Timber.d("Loading", args);
                return;
            }
            error = resource.error;
        } else {
            if (Timber.treeCount() > 0) {
                Object data = resource.data;
                Timber.d("data -> " + data);
            }
            Context context = fragment.requireContext();
            // Success requires data. A null list throws here, outside the try, so the catch below
            // does not handle it.
            Object data = Objects.requireNonNull(resource.data);
            List list = (List) data;
            GenreListAdapter genreAdapter = new GenreListAdapter(context, list);
            // The adapter is stored on the fragment first because the next line reads it back
            // through getAdultGenreAdapter.
            fragment.adultGenreAdapter = genreAdapter;
            ((AdultVodFragmentBinding) fragment.binding).adultGenres.setAdapter(fragment.getAdultGenreAdapter());
            // Any exception from decoding, selecting or restoring is caught and logged below. The
            // adapter stays attached, but no saved row is selected.
            try {
                Context context1 = fragment.requireContext();
                String savedPosition = PrefsUtils.getPreferences(context1).getString("lastAdultGenrePosition", "");
                Json json = PrefsUtils.json;
                int lastPosition = (Integer) JsonPrefsHelper.decode(int.class, json.getSerializersModule(), json, savedPosition);
                ListView genres = ((AdultVodFragmentBinding) fragment.binding).adultGenres;
                ViewUtils.selectPosition(genres, fragment.getAdultGenreAdapter(), lastPosition);
                fragment.restoreGenre(lastPosition);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached both for an error resource and for an exception caught while restoring the
        // position.
        Timber.e(error);
    }
}
