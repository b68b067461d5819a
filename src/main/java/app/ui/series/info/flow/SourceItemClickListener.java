/*
 * Handles picking a stream source in the series info dialog. It records the index, stores it as
 * the adapter's selected position, and refreshes the adapter. It then branches on whether that
 * source has subtitles. With subtitles, it shows and focuses the subtitle button, labels the
 * source as subtitled, and builds the subtitle list. Without them, it hides that button and sends
 * focus to play. Both paths close the source list.
 */
package app.ui.series.info.flow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;

import app.player.sources.adapter.SourceListAdapter;
import app.util.ViewUtils;

import com.welvania.iptv.api.models.dralatra.series.Url;
import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class SourceItemClickListener implements AdapterView.OnItemClickListener {
    public final SeriesInfoFragment fragment;

    public SourceItemClickListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SeriesInfoFragment fragment = this.fragment;
        fragment.subtitleListPosition = position;

        SourceListAdapter seriesUrlAdapter = fragment.getSeriesUrlAdapter();
        seriesUrlAdapter.position = position;
        // notifyDataSetChanged makes the list redraw its rows so they reflect the new selected
        // position.
        seriesUrlAdapter.notifyDataSetChanged();

        Url url = fragment.getSeriesUrlAdapter().urls.get(position);
        List links = url == null ? null : url.subtitles;
        // A null entry or null subtitles falls through to the no-subtitle path below. An empty
        // subtitle list reaches the same path through the inner check.
        if (links != null) {
            Url selected = fragment.getSeriesUrlAdapter().urls.get(position);
            Intrinsics.checkNotNull(selected);
            Collection selectedLinks = selected.subtitles;
            Intrinsics.checkNotNull(selectedLinks);
            if (!selectedLinks.isEmpty()) {
                AppCompatButton changeSubtitleButton = fragment.getBinding().changeSubtitleButton;
                ViewUtils.show(changeSubtitleButton);
                fragment.getBinding().changeSubtitleButton.requestFocus();
                // The label has no space: position 1 gives "Source2(subtitled)".
                fragment.getBinding().sourceButton.setText(
                        new StringBuilder("Source").append(position + 1).append("(subtitled)").toString());
                SourceListAdapter adapter = fragment.getSeriesUrlAdapter();
                adapter.position = position;
                adapter.notifyDataSetChanged();
                // The subtitle list is rebuilt after the adapter's position is updated, so it is
                // built with the new source already selected.
                fragment.setupSubtitleList();
                ListView sourceListview = fragment.getBinding().seriesSourceListview;
                ViewUtils.hide(sourceListview);
                // Returning here stops the no-subtitle label and focus below from overwriting this
                // branch's changes.
                return;
            }
        }
        // Same unspaced label without the suffix: position 0 gives "Source1".
        fragment.getBinding().sourceButton.setText(Intrinsics.stringPlus("Source", Integer.valueOf(position + 1)));
        AppCompatButton changeSubtitleButton = fragment.getBinding().changeSubtitleButton;
        // Hiding the button here means it does not stay visible after switching away from a source
        // that had subtitles.
        ViewUtils.hide(changeSubtitleButton);
        fragment.getBinding().playButton.requestFocus();
        ListView sourceListview = fragment.getBinding().seriesSourceListview;
        ViewUtils.hide(sourceListview);
    }
}
