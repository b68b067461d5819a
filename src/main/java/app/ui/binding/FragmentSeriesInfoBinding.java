/*
 * Fills the series details page from a series object, the watch history and a subtitle language
 * name, held in fields of SeriesInfoBinding. Each setter ORs a bit into dirtyFlags and asks for a
 * rebind. executeBindings takes and clears the bits under the lock, then redraws only the views
 * whose bits are set, and bit 16 redraws all of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.series.Data;

import app.tv.iptv.data.model.history.SeriesInfo;
import app.util.BindingAdapters;

/**
 * Binding of fragment_series_info. Bit 1 is the series, bit 2 the watch history, bit 8 the
 * language name and bit 16 the full refresh.
 */
public class FragmentSeriesInfoBinding extends SeriesInfoBinding {
    /**
     * Id-mapped views take slots 6 to 17; the constructor clears the tags of six other bound
     * views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.playView, 6);
        VIEW_IDS.put(R.id.seasonButton, 7);
        VIEW_IDS.put(R.id.episodeButton, 8);
        VIEW_IDS.put(R.id.sourceButton, 9);
        VIEW_IDS.put(R.id.changeSubtitleButton, 10);
        VIEW_IDS.put(R.id.playButton, 11);
        VIEW_IDS.put(R.id.continueButton, 12);
        VIEW_IDS.put(R.id.favButton, 13);
        VIEW_IDS.put(R.id.seriesSeasonListview, 14);
        VIEW_IDS.put(R.id.seriesEpisodeListview, 15);
        VIEW_IDS.put(R.id.seriesSourceListview, 16);
        VIEW_IDS.put(R.id.seriesSubtitleListview, 17);
    }

    public FragmentSeriesInfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, VIEW_IDS));
        this.rootLayout.setTag(null);
        this.poster.setTag(null);
        this.titleView.setTag(null);
        this.yearView.setTag(null);
        this.descriptionView.setTag(null);
        this.historyView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll sets bit 16, so the first rebind draws every bound view.
        invalidateAll();
    }

    @Override
    public void setSeries(Data series) {
        this.series = series;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags together means a setter that runs during the rebind
            // leaves its bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Data data = this.series;
        // 17 is bits 1 and 16. A null series clears the texts and passes null to the image loader.
        if ((flags & 17L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, data == null ? null : data.title);
            TextViewBindingAdapter.setText(this.descriptionView, data == null ? null : data.getDescription());
            BindingAdapters.loadImage(this.poster, data == null ? null : data.getPicture());
        }
        // 25 adds bit 8, so a new language name redraws the year line. With year "2019" and
        // language "English" it reads "2019  English", with two spaces between.
        if ((flags & 25L) != 0L) {
            String year = data == null ? null : data.getYear();
            TextViewBindingAdapter.setText(this.yearView, subtitleLanguage == null ? year : year + "  " + subtitleLanguage);
        }
        // 18 is bits 2 and 16. A null history or a position of 0 clears the history line.
        if ((flags & 18L) != 0L) {
            SeriesInfo info = this.seriesInfo;
            // Positions are zero-based: season 0, episode 2 reads "Season 1 | Episode 3".
            TextViewBindingAdapter.setText(this.historyView, info == null || info.position == 0L ? null
                    : "Season " + (info.getSeason() + 1) + " | Episode " + (info.getEpisode() + 1));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }
}
