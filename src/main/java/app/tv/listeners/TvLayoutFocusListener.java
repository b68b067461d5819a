/*
 * Records focus changes in the fragment's isLangListFocused flag, which the back-press callback
 * reads, and refreshes the language adapter position on the main thread on every change. Gaining
 * focus hides the info bar and EPG panel; losing focus tidies the overlay only when all three side
 * lists are showing. Each change also reapplies the list-item state animator to the view.
 */
package app.tv.listeners;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

import android.animation.AnimatorInflater;
import android.view.View;

import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.RefreshLanguageAdapterPositionKt;

/**
 * On focus change listener for the language list
 */
public final class TvLayoutFocusListener implements View.OnFocusChangeListener {

    public final TvFragment fragment;

    public TvLayoutFocusListener(final TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View button, final boolean hasFocus) {
        final TvFragment tvFragment = this.fragment;
        tvFragment.isLangListFocused = hasFocus;
        // The refresh runs whether focus was gained or lost, before the branch below.
        BuildersKt.launch(tvFragment.getLifecycleRegistry(), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                RefreshLanguageAdapterPositionKt.refreshLanguageAdapterPosition(tvFragment);
                return Unit.INSTANCE;
            });
        if (hasFocus) {
            tvFragment.hideInfoBar();
            ViewUtils.hide(tvFragment.binding.tvChannelEpgLayout);
            tvFragment.updateOverlayVisibility();
        } else {
            // All three lists must be visible; if any one is hidden, losing focus changes nothing
            // here.
            if ((tvFragment.binding.tvChannelList.getVisibility() == View.VISIBLE)
                    && (tvFragment.binding.tvGenreList.getVisibility() == View.VISIBLE)
                    && (tvFragment.binding.tvLangList.getVisibility() == View.VISIBLE)) {
                tvFragment.updateOverlayVisibility();
                ViewUtils.hide(tvFragment.binding.tvChannelEpgLayout);
            }
        }
        button.setStateListAnimator(
                AnimatorInflater.loadStateListAnimator(tvFragment.requireContext(), R.drawable.animator_list_item));
    }

}
