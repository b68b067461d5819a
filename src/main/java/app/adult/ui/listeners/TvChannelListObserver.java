package app.adult.ui.listeners;

import android.content.Context;
import android.widget.ListView;

import app.tv.ui.model.TvChannelAdapter;
import app.ui.binding.AdultLiveFragmentBindingBase;

import com.welvania.iptv.ui.view.adult.AdultLiveFragment;
import com.welvania.iptv.ui.view.adult.AdultLiveFragment$initTvChannelList$1$1;
import com.welvania.iptv.ui.view.adult.AdultLiveFragment$initTvChannelList$1$2;

import java.util.List;
import java.util.Objects;

import y0.q.b0;

public final class TvChannelListObserver implements b0 {

    public final AdultLiveFragment fragment;

    public TvChannelListObserver(AdultLiveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each emitted list builds a new adapter, so state held by the previous adapter, such as its
     * selection, does not carry over.
     */
    @Override
    public final void a(Object value) {
        AdultLiveFragment fragment = this.fragment;
        List list = (List) value;
        Context context = fragment.requireContext();
        // A null list throws here rather than producing an empty channel list.
        fragment.tvChannelAdapter = new TvChannelAdapter(context, Objects.requireNonNull(list));
        ListView tvChannelList = ((AdultLiveFragmentBindingBase) fragment.binding).tvChannelList;
        tvChannelList.setAdapter(fragment.tvChannelAdapter);
        y0.q.n scope = fragment.lifecycleScope;
        g1.a.l1_2 mainDispatcher = g1.a.e2.q.c;
        // Both coroutines are launched only after the new adapter is attached to the list, so they
        // work against the current adapter.
        f1.n.q.a.e1.m.s1.a.X0(scope, mainDispatcher, null, new AdultLiveFragment$initTvChannelList$1$1(fragment, null), 2, null);
        f1.n.q.a.e1.m.s1.a.X0(fragment.lifecycleScope, mainDispatcher, null, new AdultLiveFragment$initTvChannelList$1$2(fragment, null), 2, null);
    }
}
