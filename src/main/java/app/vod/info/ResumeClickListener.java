/*
 * Opens the player to resume the movie. It puts the fragment's current source in the argument
 * bundle with playFromScratch false and navigates, without the empty-URL check that
 * PlayClickListener makes.
 */
package app.vod.info;

import android.os.Bundle;
import android.view.View;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import app.util.ViewUtils;

public final class ResumeClickListener implements View.OnClickListener {
    public final Bundle args;
    public final VodInfoFragment fragment;

    public ResumeClickListener(Bundle args, VodInfoFragment fragment) {
        this.args = args;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = this.args;
        VodInfoFragment f = this.fragment;
        MovieList.Data.Url url = f.currentUrl;
        bundle.putParcelable("currentUrl", url);
        // PlayClickListener sets this same key to true; here it is false on every click.
        bundle.putBoolean("playFromScratch", false);
        ViewUtils.navigate(f, R.id.action_vodInfoFragment_to_exoPlayerFragment, bundle, null, null, 12);
    }
}
