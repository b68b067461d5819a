/*
 * Toggles the shown movie's favorite flag on click, then launches the favorite update with the
 * flag's value from before the toggle: an unfavorited movie becomes true locally and
 * launchAddToFav receives false.
 */
package app.vod.info;

import android.view.View;

import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

public final class FavoriteClickListener implements View.OnClickListener {
    public final VodInfoFragment fragment;

    public FavoriteClickListener(VodInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VodInfoFragment f = this.fragment;
        boolean me = f.getMovieItem().isFavorite;
        f.getMovieItem().isFavorite = !f.getMovieItem().isFavorite;
        com.welvania.iptv.ui.view.vod.vodinfo.AddToFavKt.launchAddToFav(f, me);
    }
}
