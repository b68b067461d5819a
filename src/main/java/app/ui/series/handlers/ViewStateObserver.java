/*
 * Mirrors a loading flag onto the series screen's progress indicator. The indicator is shown while
 * the flag is true and hidden otherwise. Nothing is done when the fragment's view binding is gone.
 */
package app.ui.series.handlers;

import androidx.lifecycle.Observer;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.series.SeriesFragment;

/**
 * Shows the progress while a page loads.
 */
public final class ViewStateObserver implements Observer<Boolean> {
    public final SeriesFragment fragment;

    public ViewStateObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (fragment.getBinding() == null) return;
        // A null value counts as not loading.
        if (Boolean.TRUE.equals(loading)) {
            ViewUtils.show(fragment.getBinding().progress);
        } else {
            ViewUtils.hide(fragment.getBinding().progress);
        }
    }
}
