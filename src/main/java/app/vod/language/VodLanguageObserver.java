/*
 * Reacts to each language-list resource by branching on its status ordinal. On ordinal 0 the list
 * is filtered and wrapped in a new adapter, which replaces the fragment's languageAdapter and is
 * set on the grid. The saved language position is then decoded from preferences to mark the
 * adapter and scroll the grid. Ordinal 1 logs the message as an error, and ordinal 2 logs a
 * loading note.
 */
package app.vod.language;

import android.content.Context;
import android.widget.GridView;

import app.data.Resource;
import app.prefs.PrefsUtils;
import app.ui.vod.language.VodLanguageAdapter;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.ui.view.vod.language.VodLanguageFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;

import timber.log.Timber;

// Observer for the language list loading
public final class VodLanguageObserver implements androidx.lifecycle.Observer {
    public final VodLanguageFragment fragment;

    public VodLanguageObserver(VodLanguageFragment obj) {
        this.fragment = obj;
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        VodLanguageFragment language = this.fragment;
        Resource resource = (Resource) obj;
        ArrayList<DralatraLanguage> filteredLanguages;
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            List<DralatraLanguage> languages = (List) resource.data;
            // A null list gives a null filtered list, which is passed to the adapter as is.
            if (languages == null) {
                filteredLanguages = null;
            } else {
                filteredLanguages = new ArrayList<>();
                // Don't show Adult section
                for (DralatraLanguage lang : languages) {
                    // Entries whose adult flag is exactly 0 are kept. A null or non-zero flag
                    // falls through to the movie check, where only entries with movies that pass the
                    // name check survive.
                    boolean keep = false;
                    if (lang.isAdultContentExist != null && lang.isAdultContentExist == 0) {
                        keep = true;
                    } else if (lang.isMovieContentExist == 1 && !kotlin.text.StringsKt.equals(lang.name, "adult", true)) {
                        keep = true;
                    }
                    if (!keep) continue;
                    filteredLanguages.add(lang);
                }
            }
            Context requireContext = language.requireContext();
            // Each successful emission builds a fresh adapter, so the previous adapter and its
            // position are dropped.
            VodLanguageAdapter languageAdapter = new VodLanguageAdapter(requireContext, filteredLanguages);
            language.languageAdapter = languageAdapter;
            language.getBinding().languageGrid.setAdapter(language.languageAdapter);
            VodLanguageAdapter adapter = language.languageAdapter;
            Context prefs = language.requireContext();
            String savedPosition = PrefsUtils.getPrefs(prefs).getString("lastVodLanguagePosition", "");
            kotlinx.serialization.json.Json json = PrefsUtils.json;
            // The saved position indexes the filtered list, the same list the item-click listener
            // reads from when it stores the position.
            adapter.position = (Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(int.class)), savedPosition);
            adapter.notifyDataSetChanged();
            GridView gridview = language.getBinding().languageGrid;
            Context context = language.requireContext();
            String position = PrefsUtils.getPrefs(context).getString("lastVodLanguagePosition", "");
            // Scrolls so the saved entry sits 200 pixels below the grid's top edge.
            gridview.setSelectionFromTop((Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(int.class)), position), 200);
        } else if (ordinal == 1) {
            // Errors are logged without the tree check that guards the loading note.
            Timber.e(resource.message);
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            // The loading note is written only when at least one Timber tree is planted.
            Object[] objArr = new Object[0];
            Timber.d("Loading", objArr);
        }
    }
}
