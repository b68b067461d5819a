/*
 * Starts playback from the beginning. It writes the fragment's current source into the argument
 * bundle and opens the player only when the movie has at least one URL; otherwise it shows a
 * toast.
 */
package app.vod.info;

import android.os.Bundle;
import android.view.View;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import app.util.ViewUtils;

import java.util.List;

public final class PlayClickListener implements View.OnClickListener {
    /**
     * The same bundle is reused on every click, so each click overwrites the keys it sets.
     */
    public final Bundle args;
    public final VodInfoFragment fragment;

    public PlayClickListener(Bundle args, VodInfoFragment fragment) {
        this.args = args;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = this.args;
        VodInfoFragment f = this.fragment;
        MovieList.Data.Url url = f.currentUrl;
        // Written before the URL check, so the bundle holds the current URL, possibly null, even
        // when navigation is refused.
        bundle.putParcelable("currentUrl", url);
        List<MovieList.Data.Url> list = f.getMovieItem().urls;
        Boolean valueOf = Boolean.valueOf(list == null || list.isEmpty());
        if (!valueOf.booleanValue()) {
            bundle.putBoolean("playFromScratch", true);
            ViewUtils.navigate(f, R.id.action_vodInfoFragment_to_exoPlayerFragment, bundle, null, null, 12);
            return;
        }
        ViewUtils.showToast(f, "Not Found Source");
    }
}
