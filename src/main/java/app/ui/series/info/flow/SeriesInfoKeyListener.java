/*
 * Handles keys in the series info dialog so that Back closes any open picker list before it closes
 * the dialog. The season, episode, source and subtitle lists are checked in that order. The first
 * visible list is hidden and focus returns to the button that opens it.
 */
package app.ui.series.info.flow;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

public final class SeriesInfoKeyListener implements DialogInterface.OnKeyListener {
    public final SeriesInfoFragment fragment;

    public SeriesInfoKeyListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        SeriesInfoFragment fragment = this.fragment;
        // Only the release of Back does anything here, so a single press closes at most one list.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // back closes the open list and refocuses its button on the main dispatcher,
            // otherwise the dialog is dismissed
            if (fragment.getBinding().seriesSeasonListview.getVisibility() == View.VISIBLE) {
                ViewUtils.hide(fragment.getBinding().seriesSeasonListview);
                fragment.getBinding().seasonButton.requestFocus();
            } else if (fragment.getBinding().seriesEpisodeListview.getVisibility() == View.VISIBLE) {
                ViewUtils.hide(fragment.getBinding().seriesEpisodeListview);
                fragment.getBinding().episodeButton.requestFocus();
            } else if (fragment.getBinding().seriesSourceListview.getVisibility() == View.VISIBLE) {
                ViewUtils.hide(fragment.getBinding().seriesSourceListview);
                fragment.getBinding().sourceButton.requestFocus();
            } else if (fragment.getBinding().seriesSubtitleListview.getVisibility() == View.VISIBLE) {
                ViewUtils.hide(fragment.getBinding().seriesSubtitleListview);
                fragment.getBinding().changeSubtitleButton.requestFocus();
            } else {
                fragment.dismiss();
            }
        }
        // Returning true for the Back press consumes it, so the dialog's own Back handling does
        // not run and the release branch above decides what closes. All other events return false
        // and are handled normally.
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
    }
}
