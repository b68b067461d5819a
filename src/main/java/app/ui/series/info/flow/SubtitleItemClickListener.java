/*
 * Handles picking a subtitle in the series info dialog. It closes the subtitle list, focuses play,
 * and stores the chosen entry's languageId as text along with its index on the fragment. It then
 * searches the loaded languages for a matching code to label the subtitle button.
 */
package app.ui.series.info.flow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import app.util.ViewUtils;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class SubtitleItemClickListener implements AdapterView.OnItemClickListener {
    public final SeriesInfoFragment fragment;

    public SubtitleItemClickListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SeriesInfoFragment fragment = this.fragment;
        ListView subtitleListview = fragment.getBinding().seriesSubtitleListview;
        ViewUtils.hide(subtitleListview);

        fragment.getBinding().playButton.requestFocus();

        // String.valueOf turns a null languageId into the text "null", not a null reference.
        fragment.subtitle =
                String.valueOf(fragment.getSubtitleAdapter().items.get(position).languageId);

        fragment.subtitlePosition = position;

        Button changeSubtitleButton = fragment.getBinding().changeSubtitleButton;
        // Linear search through dralatraLanguages that compares each language's code, as text,
        // with the chosen languageId. It stops at the first match, or sets language to null when
        // the list runs out.
        Iterator<DralatraLanguage> iterator = fragment.getDralatraLanguages().iterator();
        DralatraLanguage language;
        do {
            if (!iterator.hasNext()) {
                language = null;
                break;
            }
            language = iterator.next();
        } while (!Intrinsics.areEqual(String.valueOf(language.code),
                String.valueOf(fragment.getSubtitleAdapter().items.get(position).languageId)));
        // With no match, the button text stays unchanged, but subtitle and subtitlePosition have
        // already been updated.
        if (language == null) {
            return;
        }
        changeSubtitleButton.setText(String.valueOf(language.name));
    }
}
