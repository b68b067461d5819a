package app.ui.series.info.flow;

import android.view.View;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;
import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment$addToFav$1;

/**
 * Flips the series' favourite flag on click and hands the change to a background job.
 */
public final class SeriesInfoFavoriteClickListener implements View.OnClickListener {
    public final SeriesInfoFragment fragment;

    public SeriesInfoFavoriteClickListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SeriesInfoFragment fragment = this.fragment;
        // Captured before the flip. Reading it afterwards would reverse which action the
        // background job takes.
        boolean wasFavorite = fragment.getSeriesItem().favorite;
        fragment.getSeriesItem().favorite = !fragment.getSeriesItem().favorite;
        // stores or removes the favourite in the background, based on the previous state
        f1.n.q.a.e1.m.s1.a.X0(y0.q.k.c(fragment), null, null, new SeriesInfoFragment$addToFav$1(wasFavorite, fragment, null), 3, null);
    }
}
