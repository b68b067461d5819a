package app.tv.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.TvFragment$tvChannelDaysListOnFocusChangeListener$1$1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Tracks whether the list holds focus. On gaining focus it starts the day-list block and shows the
 * header.
 */
public final class TvHeaderFocusListener2 implements View.OnFocusChangeListener {
    public final TvFragment fragment;

    public TvHeaderFocusListener2(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        TvFragment tvFragment = this.fragment;
        int i = TvFragment.DEFAULT_INDEX;
        Intrinsics.e(tvFragment, "this$0");
        // This is written on both gain and loss, so hasListW always holds the latest focus state.
        tvFragment.hasListW = z;
        if (z) {
            LifecycleCoroutineScope lifecycleScope = tvFragment.lifecycleScope;
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            // The block is tied to the fragment's lifecycle scope and the main dispatcher.
            f1.n.q.a.e1.m.s1.a.X0(lifecycleScope, MainDispatcherLoader.dispatcher, null, new TvFragment$tvChannelDaysListOnFocusChangeListener$1$1(tvFragment, null), 2, null);
            ViewDataBinding viewDataBinding = tvFragment.binding;
            // Throws if the binding is gone, so this may only fire while the fragment's view
            // exists.
            Intrinsics.checkNotNull(viewDataBinding);
            View view2 = ((TvLiveBindingBase) viewDataBinding).tvFragmentHeader.h_2;
            Intrinsics.d(view2, "binding.tvFragmentHeader.root");
            ViewUtils.show(view2);
        }
    }
}
