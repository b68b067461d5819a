/*
 * Receives the language list for the VOD info screen and stores it on the fragment. It then
 * rebuilds the subtitle adapter around that list and sets the binding's language text. Errors are
 * logged, and loading is logged only when a Timber tree is planted.
 */
package app.vod.info;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.data.Resource;
import app.player.sources.adapter.MovieSubtitleListAdapter;
import app.ui.binding.FragmentVodInfoBinding;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LanguageListObserver implements Observer<Resource> {
    public final VodInfoFragment fragment;

    public LanguageListObserver(VodInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource languageResource) {
        VodInfoFragment f = this.fragment;
        // status ordinal: 0 success, 1 error, 2 loading
        switch (languageResource.status.ordinal()) {
            case 0:
                Object data = languageResource.data;
                // A success with null data throws; the data is used as a list of DralatraLanguage.
                Intrinsics.checkNotNull(data);
                List list = (List) data;
                // Stored before the adapter is built, because the adapter construction and the
                // lookup below read it back through the fragment.
                f.dralatraLanguages = list;
                Context requireContext = f.requireContext();
                ArrayList<MovieList.Data.Subtitle> subtitles = new ArrayList<>();
                // The subtitle adapter is replaced on every success, then filled with the movie's
                // subtitles when its sources came before the languages.
                f.subtitleAdapter = new MovieSubtitleListAdapter(requireContext, subtitles, f.getDralatraLanguages());
                f.populateSubtitles();
                FragmentVodInfoBinding binding = f.getBinding();
                String str = null;
                // Finds the first language whose id equals the movie item's movieId. str stays
                // null when the list is null or nothing matches, so a null name is bound.
                if (f.dralatraLanguages != null) {
                    Iterator<DralatraLanguage> it = f.getDralatraLanguages().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        DralatraLanguage next = it.next();
                        // areEqual tolerates null on either side, so a null id matches only a null
                        // movieId.
                        if (Intrinsics.areEqual(next.id, f.getMovieItem().movieId)) {
                            str = next.name;
                            break;
                        }
                    }
                }
                FragmentVodInfoBinding binding2 = binding;
                binding2.language = str;
                // These steps repeat a generated binding setter by hand: record the dirty bit
                // under the binding's lock, notify listeners of the property, then schedule a
                // rebind so the new text is drawn.
                synchronized (binding2) {
                    binding2.dirtyFlags |= 4L;
                }
                binding2.notifyPropertyChanged(24);
                binding2.requestRebind();
                return;
            case 1:
                Timber.e(languageResource.message);
                // An error only logs the resource message, leaving the previous languages and
                // adapter in place.
                return;
            case 2:
                if (Timber.treeCount() > 0) {
                    Timber.d("getLanguageList() loading");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
