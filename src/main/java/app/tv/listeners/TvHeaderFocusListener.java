/*
 * Tracks header focus in the fragment's isHeaderFocused flag. On gaining focus it launches a
 * main-thread coroutine in the fragment's lifecycle scope to scroll the category list to the
 * current channel, then shows the header; losing focus only clears the flag.
 */
package app.tv.listeners;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.ScrollCategoryListToCurrentChannelKt;

public final class TvHeaderFocusListener implements View.OnFocusChangeListener {

    public final TvFragment fragment;

    public TvHeaderFocusListener(final TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        final TvFragment tvFragment = this.fragment;
        tvFragment.isHeaderFocused = hasFocus;
        if (hasFocus) {
            BuildersKt.launch(tvFragment.getLifecycleRegistry(), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> ScrollCategoryListToCurrentChannelKt.scrollCategoryListToCurrentChannel(tvFragment, continuation));
            ViewUtils.show(tvFragment.binding.tvFragmentHeader.getRoot());
        }
    }

}
