package app.tv.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.support.CollectionUtils;
import app.ui.adapters.ListAdapter2;
import app.iptv.core.data.EpgRemoteSource;
import app.iptv.core.data.TvRepository;
import app.prefs.PrefsUtils;
import app.tv.ui.model.EpgDayAdapter;

import com.welvania.iptv.api.models.contentlist.Epg;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.repository.EpgRepository$getEpg$1;
import com.welvania.iptv.repository.EpgRepository$getEpg$2;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.TvVM;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import java.util.Objects;

/**
 * Handles a click on an EPG day. It marks that day in the day adapter and loads EPG data for the
 * channel stored as last selected.
 */
public final class TvChannelItemClickListener2 implements AdapterView.OnItemClickListener {
    public final TvFragment fragment;

    public TvChannelItemClickListener2(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TvFragment tvFragment = this.fragment;
        int i = TvFragment.DEFAULT_INDEX;
        Intrinsics.e(tvFragment, "this$0");
        EpgDayAdapter epgDayAdapter = tvFragment.epgDayAdapter;
        // A null adapter ends the click with an exception before anything changes.
        if (epgDayAdapter == null) {
            Intrinsics.l("epgDayAdapter");
            throw null;
        }
        // The position is set before notifyDataSetChanged so the redraw sees the new day.
        epgDayAdapter.position = position;
        epgDayAdapter.notifyDataSetChanged();
        ListAdapter2 listAdapter2 = tvFragment.tvChannelAdapter;
        if (listAdapter2 == null) {
            Intrinsics.l("tvChannelAdapter");
            throw null;
        }
        // The channel comes from the stored lastTvChannelPosition, not from the clicked row. The
        // row position only picks the day.
        String channelPosition = CollectionUtils.getPreferenceString(tvFragment, "requireContext()", "lastTvChannelPosition", "");
        Json json = PrefsUtils.json;
        Intrinsics.checkNotNull(channelPosition);
        SerializersModule serializersModule = json.b_3.k;
        LiveItem liveItem = (LiveItem) listAdapter2.getItem((Integer) CollectionUtils.decodeValue(int.class, serializersModule, json, channelPosition));
        TvVM viewModel = tvFragment.getViewModel();
        Epg epg = liveItem.epg;
        // A channel with no EPG, or an EPG with no weekly URL, fails the non-null check below and
        // throws.
        String url = epg == null ? null : epg.weekly;
        Intrinsics.checkNotNull(url);
        Objects.requireNonNull(viewModel);
        String str = "url";
        Intrinsics.e(url, str);
        // Each layer on the way to the remote source is checked for null before the request is
        // built.
        TvRepository tvRepository = viewModel.tvRepository;
        Objects.requireNonNull(tvRepository);
        Intrinsics.e(url, str);
        EpgRemoteSource epgRemoteSource = tvRepository.epgRemoteSource;
        Objects.requireNonNull(epgRemoteSource);
        Intrinsics.e(url, str);
        // Load the EPG of the selected day as LiveData on the IO dispatcher
        EpgRepository$getEpg$1 fetchEpg = new EpgRepository$getEpg$1(epgRemoteSource, url, null);
        g1.a.d2.l epgFlow = new g1.a.d2.l<>(fetchEpg);
        EpgRepository$getEpg$2 fallback = new EpgRepository$getEpg$2(null);
        LiveData epgData = y0.q.k.b(f1.n.q.a.e1.m.s1.a.q0(new g1.a.d2.d(epgFlow, fallback), Dispatchers.c_3), null, 0L, 3);
        LifecycleOwner owner = tvFragment.F();
        Intrinsics.d(owner, "viewLifecycleOwner");
        // The observer is bound to the view lifecycle, so it stops receiving once the view is
        // destroyed. It also gets the clicked day position.
        epgData.observe(owner, new EpgDataObserver<>(tvFragment, position));
    }
}
