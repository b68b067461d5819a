/*
 * Focus listener that records in the fragment whether the watched view holds focus. On gaining
 * focus, it shows the fragment header and starts the days-list focus handling in a main-dispatcher
 * coroutine.
 */
package app.tv.listeners;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.TvChannelDaysListOnFocusChangeKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class TvHeaderFocusListener2 implements View.OnFocusChangeListener {
    public final TvFragment fragment;

    public TvHeaderFocusListener2(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        TvFragment tvFragment = this.fragment;
        int i = TvFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(tvFragment, "this$0");
        // hasListW is written on both gain and loss of focus, so it always mirrors the current
        // focus state.
        tvFragment.hasListW = z;
        if (z) {
            LifecycleCoroutineScope lifecycleScope = tvFragment.getLifecycleRegistry();
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            // The block is dispatched rather than run inline, so it normally runs after this
            // callback returns, once the header is already shown.
            BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                TvChannelDaysListOnFocusChangeKt.tvChannelDaysListOnFocusChange(tvFragment);
                return Unit.INSTANCE;
            });
            ViewDataBinding viewDataBinding = tvFragment.binding;
            // checkNotNull throws if the binding has been cleared.
            Intrinsics.checkNotNull(viewDataBinding);
            View view2 = ((TvLiveBindingBase) viewDataBinding).tvFragmentHeader.getRoot();
            Intrinsics.checkNotNullExpressionValue(view2, "binding.tvFragmentHeader.root");
            ViewUtils.show(view2);
        }
    }
}
