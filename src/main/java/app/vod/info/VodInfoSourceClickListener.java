/*
 * Handles a tap on an entry in the info screen's source list. It records the chosen index on the
 * fragment and in the adapter, labels the title with the 1-based source number, and makes that
 * entry the fragment's movieUrl. It then hides the list and asks the fragment to rebuild its
 * subtitle choices. Focus moves to the subtitle button when the source has subtitles; otherwise
 * that button is hidden and play is focused.
 */
package app.vod.info;

import android.view.View;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import java.util.Collection;
import java.util.List;

import app.player.sources.adapter.MovieSourceListAdapter;
import app.util.ViewUtils;

// Listener for selecting a change in source to play
public final class VodInfoSourceClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final VodInfoFragment fragment;

    public VodInfoSourceClickListener(VodInfoFragment obj) {
        this.fragment = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(android.widget.AdapterView<?> adapterView, View view, int n, long id) {
        VodInfoFragment fragment = this.fragment;
        fragment.playbackPosition = n;
        String str = "Source ";
        // The label is 1-based: n = 0 gives "Source 1", or "Source 1(subtitled)" when that source
        // lists subtitles.
        String sourceLabel = str + (n + 1);
        Collection<?> subtitles = fragment.getUrlAdapter().items.get(n).subtitles;
        if ((subtitles != null) && !subtitles.isEmpty()) {
            sourceLabel = sourceLabel + "(subtitled)";
        }
        fragment.getBinding().titleView.setText(sourceLabel);
        fragment.movieUrl = fragment.getUrlAdapter().items.get(n);
        MovieSourceListAdapter urlAdapter = fragment.getUrlAdapter();
        // The adapter's position is set before the refresh, so the redraw sees the new index.
        urlAdapter.position = n;
        urlAdapter.notifyDataSetChanged();
        fragment.getUrlAdapter().notifyDataSetChanged();
        ViewUtils.hideView(fragment.getBinding().vodSourceListview);
        
        // This runs after movieUrl is updated, so it follows the newly chosen source.
        fragment.populateSubtitles();
        
        List<MovieList.Data.Subtitle> selectedSources = fragment.getUrlAdapter().items.get(n).subtitles;
        boolean subtitlesExist = selectedSources != null 
            && selectedSources.size() > 0;
        // A null or empty subtitle list counts as no subtitles.
        if (subtitlesExist) {
            fragment.getBinding().changeSubtitleButton.requestFocus();
        } else {
            ViewUtils.hideView(fragment.getBinding().changeSubtitleButton);
            fragment.getBinding().playButton.requestFocus();
        }
    }
}
