/*
 * Toggles the favourite flag on the series shown in the info dialog and passes the previous value
 * to addToFav.
 */
package app.ui.series.info.flow;

import android.view.View;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

public final class SeriesInfoFavoriteClickListener implements View.OnClickListener {
    public final SeriesInfoFragment fragment;

    public SeriesInfoFavoriteClickListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SeriesInfoFragment fragment = this.fragment;
        // The old value is captured before isFav is flipped. A series that was a favourite
        // therefore passes true, even though the item now reads false.
        boolean wasFavorite = fragment.getSeriesItem().isFav;
        fragment.getSeriesItem().isFav = !fragment.getSeriesItem().isFav;
        // stores or removes the favourite in the background, based on the previous state
        fragment.addToFav(wasFavorite);
    }
}
