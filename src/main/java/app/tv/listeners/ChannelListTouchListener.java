package app.tv.listeners;

import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.TvFragment$onTouchEvents$4$1;

/**
 * Touch handling for the channel area: each ACTION_DOWN opens the next panel in a fixed order.
 */
public final class ChannelListTouchListener implements View.OnTouchListener {
    public final TvFragment fragment;

    public ChannelListTouchListener(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        TvFragment fragment = this.fragment;
        int defaultIndex = TvFragment.DEFAULT_INDEX;
        f1.j.b.h.e(fragment, "this$0");
        Integer valueOf = event == null ? null : Integer.valueOf(event.getAction());
        // Action 0 is ACTION_DOWN and visibility 0 is VISIBLE. A hidden channel list is shown
        // first. Otherwise the language list appears only while it is hidden and the genre list is
        // visible.
        if (valueOf != null && valueOf.intValue() == 0) {
            ViewDataBinding viewDataBinding = fragment.binding;
            f1.j.b.h.c(viewDataBinding);
            View channelListView = ((TvLiveBindingBase) viewDataBinding).tvChannelList;
            f1.j.b.h.d(channelListView, "binding.tvChannelList");
            if (!(channelListView.getVisibility() == 0)) {
                fragment.showChannelList();
            } else {
                ViewDataBinding viewDataBinding2 = fragment.binding;
                f1.j.b.h.c(viewDataBinding2);
                View langListView = ((TvLiveBindingBase) viewDataBinding2).tvLangList;
                f1.j.b.h.d(langListView, "binding.tvLangList");
                if (!(langListView.getVisibility() == 0)) {
                    ViewDataBinding viewDataBinding3 = fragment.binding;
                    f1.j.b.h.c(viewDataBinding3);
                    View genreListView = ((TvLiveBindingBase) viewDataBinding3).tvGenreList;
                    f1.j.b.h.d(genreListView, "binding.tvGenreList");
                    // While the genre list is open, bring up the language list
                    if (genreListView.getVisibility() == 0) {
                        ViewDataBinding viewDataBinding4 = fragment.binding;
                        f1.j.b.h.c(viewDataBinding4);
                        ListView langList = ((TvLiveBindingBase) viewDataBinding4).tvLangList;
                        f1.j.b.h.d(langList, "binding.tvLangList");
                        ViewUtils.show(langList);
                        fragment.onLangListShown();
                        g1.a.h0 dispatchers = g1.a.h0.a;
                        f1.n.q.a.e1.m.s1.a.X0(fragment.lifecycleScope, g1.a.e2.q.c, null, new TvFragment$onTouchEvents$4$1(fragment, null), 2, null);
                    }
                }
            }
        }
        // A null view reports the event as handled. Otherwise the view's own touch handling still
        // runs and decides the result.
        return view == null || view.onTouchEvent(event);
    }
}
