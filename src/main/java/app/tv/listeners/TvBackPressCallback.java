/*
 * Handles the back key on the TV screen by closing one layer of UI per press: search first, then
 * the side lists and EPG panel, then the channel info bar, then the channel-type overlay. Which
 * branch runs depends on focus flags and view visibility that other listeners keep updated. When
 * nothing is left open, the press goes to the host activity.
 */
package app.tv.listeners;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.CountDownTimer;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.HandleOnBackPressedKt;

/**
 * OnBackPress
 */
public final class TvBackPressCallback extends OnBackPressedCallback {

    public final TvFragment fragment;

    /**
     * Init
     *
     * @param fragment TvFragment
     */
    public TvBackPressCallback(final TvFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        final TvFragment tvFragment = this.fragment;
        // When a list holds focus (flags set by the focus listeners) and the search box is
        // showing, back clears the search and refocuses the channel list instead of closing
        // anything.
        if (tvFragment.isChannelListFocused || tvFragment.isGenreListFocused || tvFragment.isLangListFocused) {
            if (this.fragment.binding.searchTvText.getVisibility() == View.VISIBLE) {
                this.fragment.clearSearch();
                this.fragment.binding.tvChannelList.clearFocus();
                this.fragment.binding.tvChannelList.requestFocus();
                return;
            }
        }
        if (this.fragment.binding.searchTvText.hasFocus()) {
            this.fragment.clearSearch();
            final TvFragment currentFragment = this.fragment;
            // A lifecycle-scoped coroutine runs the fragment's suspend back handler after the
            // search has been cleared.
            BuildersKt.launch(currentFragment.getLifecycleRegistry(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HandleOnBackPressedKt.handleOnBackPressed(currentFragment, continuation));
        } else {
            final boolean visibleList;
            if (this.fragment.binding.tvChannelList.getVisibility() == View.VISIBLE) {
                visibleList = true;
            } else {
                visibleList = false;
            }
            // If any side list or the EPG panel is visible, control falls through to the hide-all
            // block below; otherwise the info bar is closed first, then the channel-type overlay.
            if (!(visibleList
                    || this.fragment.binding.tvGenreList.getVisibility() == View.VISIBLE
                    || this.fragment.binding.tvLangList.getVisibility() == View.VISIBLE)) {
                if (!(this.fragment.binding.tvChannelEpgLayout.getVisibility() == View.VISIBLE)) {
                    if (this.fragment.binding.infoBarChannel.infoLayout.getVisibility() == View.VISIBLE) {
                        ViewUtils.hide(this.fragment.binding.infoBarChannel.infoLayout);
                        return;
                    } else {
                        if (!(this.fragment.binding.channelTypeInto.getVisibility() == View.VISIBLE)) {
                            // Disabling first keeps activity.onBackPressed() from dispatching back
                            // into this callback, so the press reaches the next handler or
                            // finishes the activity.
                            setEnabled(false);
                            final ComponentActivity activity = this.fragment.getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.onBackPressed();
                            return;
                        }
                        ViewUtils.hide(this.fragment.binding.channelTypeInto);
                        // Hiding the overlay also cancels the fragment's countdown timer.
                        CountDownTimer countdownTimer = this.fragment.countdownTimer;
                        countdownTimer.cancel();
                        return;
                    }
                }
            }
            // Collapses every list, the EPG panel, the vertical labels and the header, then brings
            // back the player controls.
            ViewUtils.hide(this.fragment.binding.tvLangList);
            ViewUtils.hide(this.fragment.binding.tvGenreList);
            ViewUtils.hide(this.fragment.binding.tvChannelList);
            ViewUtils.hide(this.fragment.binding.tvChannelEpgLayout);
            ViewUtils.hide(this.fragment.binding.tvVerticalTextLang);
            ViewUtils.hide(this.fragment.binding.tvVerticalText);
            ViewUtils.hide(this.fragment.binding.tvFragmentHeader.getRoot());
            this.fragment.showControls();
        }
    }

}
