/*
 * Touch listener for the fragment layout that moves through the side panels on each touch-down.
 * When the channel list is not visible, it opens the channels. When the channel list is visible
 * and the genre list is not, it shows the genre list, hides the channel EPG panel, refreshes the
 * overlay and opens the genres in a main-dispatcher coroutine. When both lists are visible, the
 * panels stay as they are. In every case the event is then passed on to the touched view.
 */
package app.tv.listeners;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.OpenGenresKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class TvLayoutTouchListener implements View.OnTouchListener {
    public final TvFragment fragment;

    public TvLayoutTouchListener(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent ev) {
        TvFragment tvFragment = this.fragment;
        int i = TvFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(tvFragment, "this$0");
        boolean z = false;
        // Only ACTION_DOWN triggers a panel change, so the move and up events of the same gesture
        // do not repeat it.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            z = true;
        }
        if (z) {
            ViewDataBinding viewDataBinding = tvFragment.binding;
            Intrinsics.checkNotNull(viewDataBinding);
            View view2 = ((TvLiveBindingBase) viewDataBinding).tvChannelList;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.tvChannelList");
            // Visibility 0 is View.VISIBLE, so both INVISIBLE and GONE count as hidden here and
            // open the channel list.
            if (!(view2.getVisibility() == 0)) {
                tvFragment.openChannels();
            } else {
                ViewDataBinding viewDataBinding2 = tvFragment.binding;
                Intrinsics.checkNotNull(viewDataBinding2);
                View view3 = ((TvLiveBindingBase) viewDataBinding2).tvGenreList;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.tvGenreList");
                if (!(view3.getVisibility() == 0)) {
                    ViewDataBinding viewDataBinding3 = tvFragment.binding;
                    Intrinsics.checkNotNull(viewDataBinding3);
                    View view4 = ((TvLiveBindingBase) viewDataBinding3).tvChannelList;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.tvChannelList");
                    // Channel list shown and genres hidden: switch to the genre list
                    if (view4.getVisibility() == 0) {
                        ViewDataBinding viewDataBinding4 = tvFragment.binding;
                        Intrinsics.checkNotNull(viewDataBinding4);
                        ListView listView = ((TvLiveBindingBase) viewDataBinding4).tvGenreList;
                        Intrinsics.checkNotNullExpressionValue(listView, "binding.tvGenreList");
                        ViewUtils.show(listView);
                        ViewDataBinding viewDataBinding5 = tvFragment.binding;
                        Intrinsics.checkNotNull(viewDataBinding5);
                        ConstraintLayout constraintLayout = ((TvLiveBindingBase) viewDataBinding5).tvChannelEpgLayout;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.tvChannelEpgLayout");
                        ViewUtils.hide(constraintLayout);
                        // The overlay is refreshed after both visibility changes, so it sees the
                        // new panel state.
                        tvFragment.updateOverlayVisibility();
                        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled
                        // if the fragment is destroyed before openGenres runs.
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(tvFragment);
                        Dispatchers dispatchers = Dispatchers.INSTANCE;
                        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                OpenGenresKt.openGenres(tvFragment);
                return Unit.INSTANCE;
            });
                    }
                }
            }
        }
        // A null view leaves no handler to forward to, so the event is reported as consumed.
        if (view == null) {
            return true;
        }
        return view.onTouchEvent(ev);
    }
}
