/*
 * Handles picking a season in the series info dialog. It stores the index and labels the season
 * button with that season's number from the season adapter. It then hides the season list, focuses
 * the episode button, and rebuilds the episode list for the new season.
 */
package app.ui.series.info.flow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonItemClickListener implements AdapterView.OnItemClickListener {
    public final SeriesInfoFragment fragment;

    public SeasonItemClickListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SeriesInfoFragment fragment = this.fragment;
        fragment.seasonPosition = position;
        Button seasonButton = fragment.getBinding().seasonButton;
        // The label uses the season's own number field, not position + 1. A season numbered "3" in
        // row 0 therefore shows "Season 3".
        String number = fragment.getSeasonAdapter().items.get(position).number;
        seasonButton.setText(Intrinsics.stringPlus("Season ", number));

        ListView seasonListview = fragment.getBinding().seriesSeasonListview;
        ViewUtils.hide(seasonListview);

        fragment.getBinding().episodeButton.requestFocus();

        // This runs after seasonPosition is set, so the episode list is rebuilt with the new index
        // already stored.
        fragment.setupEpisodeList();
    }
}
