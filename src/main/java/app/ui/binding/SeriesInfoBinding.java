/*
 * Declares the series details views and the variables behind them. The constructor takes the
 * mapped views as one array and assigns them by fixed index, from the root at 0 to the subtitle
 * list at 17, so each slot must hold a view of the expected type in that order. setSeries is left
 * to a subclass. seriesInfo and subtitleLanguage are public fields with no setter here, so writing
 * them requests no rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.dralatra.series.Data;

import app.tv.iptv.data.model.history.SeriesInfo;

/**
 * Base of the series details' binding (fragment_series_info): the series, the season, episode,
 * source and subtitle pickers with their lists, play, continue and favourite. Its variables are
 * the series, the watch history (seriesInfo) and the series' language name (subtitleLanguage).
 */
public abstract class SeriesInfoBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView poster;
    public final AppCompatTextView titleView;
    public final AppCompatTextView yearView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView historyView;
    /**
     * Typed as a plain View, so any kind of view is accepted at index 6.
     */
    public final View playView;
    public final AppCompatButton seasonButton;
    public final AppCompatButton episodeButton;
    public final AppCompatButton sourceButton;
    public final AppCompatButton changeSubtitleButton;
    public final AppCompatButton playButton;
    public final AppCompatButton continueButton;
    public final AppCompatButton favButton;
    public final ListView seriesSeasonListview;
    public final ListView seriesEpisodeListview;
    public final ListView seriesSourceListview;
    public final ListView seriesSubtitleListview;

    /**
     * Public, so it can be read back directly, and setSeries is the abstract way to change it.
     */
    public Data series;
    public SeriesInfo seriesInfo;
    public String subtitleLanguage;
    /**
     * -1 sets every bit, so all bindings are marked pending from construction.
     */
    public long dirtyFlags = -1L;

    /**
     * A view of the wrong type at any index throws ClassCastException here, and an array shorter
     * than 18 throws ArrayIndexOutOfBoundsException.
     */
    protected SeriesInfoBinding(Object component, View root, int localFieldCount, Object[] views) {
        super(component, root, localFieldCount);
        this.rootLayout = (ConstraintLayout) views[0];
        this.poster = (AppCompatImageView) views[1];
        this.titleView = (AppCompatTextView) views[2];
        this.yearView = (AppCompatTextView) views[3];
        this.descriptionView = (AppCompatTextView) views[4];
        this.historyView = (AppCompatTextView) views[5];
        this.playView = (View) views[6];
        this.seasonButton = (AppCompatButton) views[7];
        this.episodeButton = (AppCompatButton) views[8];
        this.sourceButton = (AppCompatButton) views[9];
        this.changeSubtitleButton = (AppCompatButton) views[10];
        this.playButton = (AppCompatButton) views[11];
        this.continueButton = (AppCompatButton) views[12];
        this.favButton = (AppCompatButton) views[13];
        this.seriesSeasonListview = (ListView) views[14];
        this.seriesEpisodeListview = (ListView) views[15];
        this.seriesSourceListview = (ListView) views[16];
        this.seriesSubtitleListview = (ListView) views[17];
    }

    public abstract void setSeries(Data series);
}
