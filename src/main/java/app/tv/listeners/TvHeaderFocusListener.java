package app.tv.listeners;

import android.view.View;

import app.util.ViewUtils;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.TvFragment$onViewCreated$5$1;

public final class TvHeaderFocusListener implements View.OnFocusChangeListener {

    public final TvFragment fragment;

    public TvHeaderFocusListener(final TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        final TvFragment tvFragment = this.fragment;
        // isHeaderFocused follows every focus change. The header root is shown on focus gain but
        // is not hidden here on focus loss.
        tvFragment.isHeaderFocused = hasFocus;
        if (hasFocus) {
            f1.n.q.a.e1.m.s1.a.X0(
                    tvFragment.coroutineScope,
                    g1.a.e2.q.c,
                    null,
                    new TvFragment$onViewCreated$5$1(tvFragment, null),
                    2,
                    null);
            ViewUtils.show(tvFragment.binding.tvFragmentHeader.getRoot());
        }
    }

}
