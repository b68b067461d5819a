/*
 * Handles a tap on a genre in the adult video screen. It marks the tapped row in the genre
 * adapter, empties the movie list in the view model and detaches the grid adapter. It then asks
 * the view model for page 1 of either all content or the tapped genre. Next it looks for the genre
 * name matching the device language and reads the stored year and language filters. Finally it
 * writes the tapped position to preferences under the general video key and the adult genre key,
 * and keeps it on the fragment for later focus restores.
 */
package app.adult.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.ui.vod.adapter.GenreListAdapter;
import app.ui.binding.AdultVodFragmentBinding;
import app.util.JsonPrefsHelper;
import app.prefs.PrefsUtils;
import app.util.ViewUtils;

import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem;
import com.welvania.iptv.api.models.dralatra.genrelist.Name;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.adult.AdultVM;
import com.welvania.iptv.ui.view.adult.AdultVodFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class AdultVodGenreClickListener implements AdapterView.OnItemClickListener {

    public final AdultVodFragment fragment;

    public AdultVodGenreClickListener(AdultVodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AdultVodFragment fragment = this.fragment;
        GenreListAdapter genreAdapter = fragment.getAdultGenreAdapter();
        // The position is set before notifyDataSetChanged, so the adapter redraws its rows knowing
        // the newly tapped one.
        genreAdapter.position = position;
        genreAdapter.notifyDataSetChanged();
        AdultVM viewModel = fragment.getViewModel();
        // One fresh list is both stored on the view model and pushed to the movies LiveData, so
        // observers receive an empty list before the new request answers.
        ArrayList items = viewModel.movieItems = new ArrayList<>();
        viewModel.getMovies().setValue(items);
        GridView grid = ((AdultVodFragmentBinding) fragment.binding).adultGrid;
        String localizedName = null;
        // Detaching the grid adapter removes the previous genre's items from view while the new
        // request runs.
        grid.setAdapter(null);
        DralatraGenreListItem item = fragment.getAdultGenreAdapter().items.get(position);
        Integer genreId = item.id;
        Map<String, String> request;
        // Id -1 requests all content, -2 requests nothing, any other id requests that genre.
        if (genreId == null || genreId.intValue() != -1) {
            if (genreId == null || genreId.intValue() != -2) {
                // Requests page 1 of the tapped genre, passing its id as text; for example, id 12
                // is sent as "12".
                request = ViewUtils.createGenreRequest(fragment, fragment.adultHelper, 1, String.valueOf(item.id), "", "");
                fragment.getViewModel().getAdultList(request);
            }
        } else {
            // The all-content request also starts at page 1.
            request = ViewUtils.createAllRequest(fragment, fragment.adultHelper, 1, "", "");
            fragment.getViewModel().getAdultList(request);
        }
        Iterable<Name> names = item.names;
        if (names != null) {
            Iterator<Name> iterator = names.iterator();
            Name match;
            // Searches in order for the first name whose language equals the device's language
            // code. If none matches, match ends as null. For example, with names for "en" and "de"
            // on a device whose language is "de", the "de" entry is chosen.
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Objects.equals(match.language, Locale.getDefault().getLanguage()));
            if (match != null) {
                localizedName = match.name;
            }
        }
        // Falls back to the genre's own name when no localized name was found.
        String.valueOf(localizedName == null ? item.name : localizedName);
        Context context = fragment.requireContext();
        String savedYear = PrefsUtils.getPreferences(context).getString("lastVodYear", "");
        Json json = PrefsUtils.json;
        DralatraYear year = (DralatraYear) JsonPrefsHelper.decode(DralatraYear.class, json.getSerializersModule(), json, savedYear);
        Context context1 = fragment.requireContext();
        String savedLanguage = PrefsUtils.getPreferences(context1).getString("lastVodLanguage", "");
        DralatraLanguage language = (DralatraLanguage) JsonPrefsHelper.decode(DralatraLanguage.class, json.getSerializersModule(), json, savedLanguage);
        Context context2 = fragment.requireContext();
        Integer boxedPosition = position;
        SharedPreferences preferences = PrefsUtils.getPreferences(context2);
        SerializersModule module = json.getSerializersModule();
        Class<Integer> intClass = int.class;
        // The position is encoded through the shared Json instance, the same one used to decode it
        // when read back.
        String encodedPosition = JsonPrefsHelper.encode(intClass, module, json, boxedPosition);
        SharedPreferences.Editor editor = preferences.edit();
        // The write uses apply, so the preference is saved in the background without blocking the
        // click.
        editor.putString("lastVodGenrePosition", encodedPosition);
        editor.apply();
        Context context3 = fragment.requireContext();
        Integer boxedPosition1 = position;
        SharedPreferences preferences1 = PrefsUtils.getPreferences(context3);
        String encodedPosition1 = JsonPrefsHelper.encode(intClass, json.getSerializersModule(), json, boxedPosition1);
        // AdultGenresObserver reads this key when genres load, to reselect this row and restore
        // its genre.
        String adultGenreKey = "lastAdultGenrePosition";
        JsonPrefsHelper.putStringAndApply(preferences1, adultGenreKey, encodedPosition1);
        // Kept in memory for AdultVodTouchListener, which focuses this row when the genre list is
        // reopened.
        fragment.lastAdultGenrePosition = position;
        Context context4 = fragment.requireContext();
        Integer boxedPosition2 = position;
        JsonPrefsHelper.putStringAndApply(PrefsUtils.getPreferences(context4), adultGenreKey, JsonPrefsHelper.encode(intClass, json.getSerializersModule(), json, boxedPosition2));
    }
}
