/*
 * Reacts to the language list load for the series info dialog. On success it stores the list on
 * the fragment, finds the entry whose id equals the series item's language, and pushes that name
 * into the binding's subtitleLanguage. It then builds the season, episode and source lists in that
 * order, and shows the subtitle button if the first source has subtitles. Errors are logged, and
 * the loading state writes a debug message.
 */
package app.ui.series.info.flow;

import androidx.appcompat.widget.AppCompatButton;

import app.data.Resource;
import app.ui.binding.FragmentSeriesInfoBinding;
import app.ui.binding.SeriesInfoBinding;
import app.util.ViewUtils;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.series.Url;
import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.Collection;
import java.util.List;

import androidx.lifecycle.Observer;

public final class SeriesInfoLanguageObserver implements Observer {
    public final SeriesInfoFragment fragment;

    public SeriesInfoLanguageObserver(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SeriesInfoFragment fragment = this.fragment;
        Resource resource = (Resource) o;
        // status ordinals: 0 = success, 1 = error, 2 = loading
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            Object data = resource.data;
            // A success without data fails here; dralatraLanguages is never left unset.
            Intrinsics.checkNotNull(data);
            fragment.dralatraLanguages = (List) data;
            // An empty list gives last = -1, so the loop body never runs and the subtitle label
            // stays unchanged.
            int last = fragment.getDralatraLanguages().size() - 1;
            for (int index = 0; index <= last; index++) {
                // The loop does not break on a match. If several entries share the id, the last
                // one's name is what the binding ends up showing.
                if (Intrinsics.areEqual(fragment.getSeriesItem().language,
                        ((DralatraLanguage) fragment.getDralatraLanguages().get(index)).id)) {
                    FragmentSeriesInfoBinding binding = fragment.getBinding();
                    String name = ((DralatraLanguage) fragment.getDralatraLanguages().get(index)).name;
                    // generated binding setter: store the value, mark it dirty and rebind
                    SeriesInfoBinding bindingImpl = (SeriesInfoBinding) binding;
                    bindingImpl.subtitleLanguage = name;
                    synchronized (bindingImpl) {
                        bindingImpl.dirtyFlags |= 8L;
                    }
                    bindingImpl.notifyPropertyChanged(24);
                    bindingImpl.requestRebind();
                }
            }
            fragment.setupSeasonList();
            fragment.setupEpisodeList();
            fragment.setupSeriesUrlList();
            // Only the first source decides whether the subtitle button is shown at this point. A
            // null item, or null or empty subtitles, leaves the button's visibility as it was.
            Url item = fragment.getSeriesUrlAdapter().getItem(0);
            Collection links = item == null ? null : item.subtitles;
            if (!(links == null || links.isEmpty())) {
                fragment.setupSubtitleList();
                AppCompatButton changeSubtitleButton = fragment.getBinding().changeSubtitleButton;
                ViewUtils.show(changeSubtitleButton);
            }
        } else if (ordinal == 1) {
            Timber.e(resource.error);
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            Timber.d("Loading");
        }
    }
}
