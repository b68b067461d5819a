/*
 * Handles an error message for the series screen. A null message, or a fragment whose view binding
 * is gone, is ignored. Otherwise the progress indicator is hidden and the message is shown as a
 * long toast.
 */
package app.ui.series.handlers;

import androidx.lifecycle.Observer;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.series.SeriesFragment;

/**
 * Shows a failed load: the progress hides and the message is shown.
 */
public final class SeriesErrorObserver implements Observer<String> {
    public final SeriesFragment fragment;

    public SeriesErrorObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        if (message == null || fragment.getBinding() == null) return;
        ViewUtils.hide(fragment.getBinding().progress);
        ViewUtils.showMessage(fragment, message);
    }
}
