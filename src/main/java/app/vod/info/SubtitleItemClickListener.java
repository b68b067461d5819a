/*
 * Applies a subtitle pick. It marks the row in the adapter, closes the list and moves focus to the
 * play button. It then records the position and URL on the fragment and labels the change-subtitle
 * button with the chosen language's name.
 */
package app.vod.info;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.player.sources.adapter.MovieSubtitleListAdapter;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SubtitleItemClickListener implements AdapterView.OnItemClickListener {
    public final VodInfoFragment fragment;

    public SubtitleItemClickListener(VodInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapter, View view, int position, long id) {
        VodInfoFragment f = this.fragment;
        MovieSubtitleListAdapter subtitleAdapter = f.getSubtitleAdapter();
        // The adapter keeps the picked position, and the refresh redraws its rows against it.
        subtitleAdapter.position = position;
        subtitleAdapter.notifyDataSetChanged();

        ListView listView = f.getBinding().vodSubtitleListview;
        ViewUtils.hide(listView);
        f.getSubtitleAdapter().notifyDataSetChanged();
        f.getBinding().playButton.requestFocus();
        f.subtitlePosition = position;
        int i = 0;
        // size is the last index. With no languages the loop is skipped and the button text stays
        // as it was.
        int size = f.getDralatraLanguages().size() - 1;
        if (size >= 0) {
            while (true) {
                int i2 = i + 1;
                Integer id2 = f.getDralatraLanguages().get(i).id;
                String languageId = f.getSubtitleAdapter().items.get(position).languageId;
                // The item's languageId text is parsed to an Integer to compare with each language
                // id, and a non-numeric value throws NumberFormatException. Because each miss
                // writes off, off remains only when nothing matches. Example: with ids 3 and 7 and
                // languageId "7", index 0 misses and sets off, then index 1 matches and sets its
                // name.
                if (Intrinsics.areEqual(id2, languageId == null ? null : Integer.valueOf(Integer.parseInt(languageId)))) {
                    f.getBinding().changeSubtitleButton.setText(String.valueOf(f.getDralatraLanguages().get(i).name));
                    break;
                }
                f.getBinding().changeSubtitleButton.setText(f.getString(R.string.off));
                if (i2 > size) {
                    break;
                }
                i = i2;
            }
        }
        String valueOf = String.valueOf(f.getSubtitleAdapter().items.get(position).url);
        f.subtitleUrl = valueOf;
    }
}
