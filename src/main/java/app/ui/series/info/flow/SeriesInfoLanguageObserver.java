package app.ui.series.info.flow;

import androidx.appcompat.widget.AppCompatButton;

import app.data.Resource;
import app.ui.binding.FragmentSeriesInfoBinding;
import app.ui.binding.SeriesInfoBinding;
import app.util.ViewUtils;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.series.Url;
import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

import f1.j.b.h;

import java.util.Collection;
import java.util.List;

import y0.q.b0;

/**
 * Observer for the language list: on success it stores the list, labels the subtitle language,
 * then builds the season, episode, source and subtitle lists.
 */
public final class SeriesInfoLanguageObserver implements b0 {
    public final SeriesInfoFragment fragment;

    public SeriesInfoLanguageObserver(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        SeriesInfoFragment fragment = this.fragment;
        Resource resource = (Resource) o;
        // status ordinals: 0 = success, 1 = error, 2 = loading
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            Object data = resource.data;
            h.c(data);
            fragment.dralatraLanguages = (List) data;
            int last = fragment.getDralatraLanguages().size() - 1;
            // Every matching language is applied, not just the first, so with duplicate codes the
            // name of the last match is shown.
            for (int index = 0; index <= last; index++) {
                if (h.a(fragment.getSeriesItem().language,
                        ((DralatraLanguage) fragment.getDralatraLanguages().get(index)).code)) {
                    FragmentSeriesInfoBinding binding = fragment.getBinding();
                    String name = ((DralatraLanguage) fragment.getDralatraLanguages().get(index)).name;
                    // generated binding setter: store the value, mark it dirty and rebind
                    SeriesInfoBinding bindingImpl = (SeriesInfoBinding) binding;
                    bindingImpl.subtitleLanguage = name;
                    synchronized (bindingImpl) {
                        bindingImpl.dirtyFlags |= 8L;
                    }
                    bindingImpl.a(24);
                    bindingImpl.n();
                }
            }
            // Sources must be set up before item 0 of the source adapter is read below.
            fragment.setupSeasonList();
            fragment.setupEpisodeList();
            fragment.setupSeriesUrlList();
            // Only the first source decides whether subtitles are offered at start. A null item,
            // null links or empty links leaves the subtitle button untouched.
            Url item = fragment.getSeriesUrlAdapter().getItem(0);
            Collection links = item == null ? null : item.links;
            if (!(links == null || links.isEmpty())) {
                fragment.setupSubtitleList();
                AppCompatButton changeSubtitleButton = fragment.getBinding().changeSubtitleButton;
                ViewUtils.show(changeSubtitleButton);
            }
        } else if (ordinal == 1) {
            m1.a.b.a(resource.error);
        } else if (ordinal == 2 && m1.a.b.d() > 0) {
            m1.a.b.c(null, "Loading");
        }
    }
}
