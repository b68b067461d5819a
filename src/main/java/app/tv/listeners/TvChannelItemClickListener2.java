/*
 * Handles a tap on an entry of the EPG day list. It highlights the tapped day in the day adapter,
 * looks up the channel whose position is stored in preferences, and fetches that channel's weekly
 * EPG through the view model's repository. The result arrives as LiveData observed with the
 * fragment's view lifecycle, and an EpgDataObserver receives it together with the tapped position.
 * Both fragment adapters must be set up before any click, or an uninitialized-property exception
 * is thrown.
 */
package app.tv.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.support.CollectionUtils;
import app.ui.adapters.ListAdapter2;
import app.iptv.core.data.EpgRemoteSource;
import app.di.repository.TvDataHolder;
import app.prefs.PrefsUtils;
import app.tv.ui.model.EpgDayAdapter;

import com.welvania.iptv.api.models.contentlist.Epg;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.repository.EpgRepository;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.TvVM;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import java.util.Objects;

public final class TvChannelItemClickListener2 implements AdapterView.OnItemClickListener {
    public final TvFragment fragment;

    public TvChannelItemClickListener2(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TvFragment tvFragment = this.fragment;
        int i = TvFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(tvFragment, "this$0");
        EpgDayAdapter epgDayAdapter = tvFragment.epgDayAdapter;
        if (epgDayAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epgDayAdapter");
            throw null;
        }
        // Storing the selected row and calling notifyDataSetChanged makes the day list redraw with
        // the new highlight.
        epgDayAdapter.position = position;
        epgDayAdapter.notifyDataSetChanged();
        ListAdapter2 listAdapter2 = tvFragment.tvChannelAdapter;
        if (listAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvChannelAdapter");
            throw null;
        }
        // The channel position is kept as JSON text under lastTvChannelPosition. It is decoded as
        // an int below and used as an index into the channel adapter.
        String channelPosition = CollectionUtils.getPreferenceString(tvFragment, "requireContext()", "lastTvChannelPosition", "");
        Json json = PrefsUtils.json;
        Intrinsics.checkNotNull(channelPosition);
        SerializersModule serializersModule = json.getSerializersModule();
        LiveItem liveItem = (LiveItem) listAdapter2.getItem((Integer) CollectionUtils.decodeValue(int.class, serializersModule, json, channelPosition));
        TvVM viewModel = tvFragment.getViewModel();
        Epg epg = liveItem.getEpg();
        // If the channel has no Epg or no weekly URL, url is null and checkNotNull throws.
        String url = epg == null ? null : epg.getWeekly();
        Intrinsics.checkNotNull(url);
        Objects.requireNonNull(viewModel);
        String str = "url";
        Intrinsics.checkNotNullParameter(url, str);
        TvDataHolder tvRepository = viewModel.getTvRepository();
        Objects.requireNonNull(tvRepository);
        Intrinsics.checkNotNullParameter(url, str);
        EpgRemoteSource epgRemoteSource = tvRepository.epgRemoteSource;
        Objects.requireNonNull(epgRemoteSource);
        Intrinsics.checkNotNullParameter(url, str);
        // Load the EPG of the selected day as LiveData on the IO dispatcher
        Flow epgFlow = EpgRepository.INSTANCE.getEpg(epgRemoteSource, url);
        // With a 5000 ms timeout, the upstream flow stays active for five seconds after the last
        // observer stops, so a brief stop does not restart the fetch.
        LiveData epgData = FlowLiveDataConversions.asLiveData(FlowKt.flowOn(epgFlow, Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, 5000L);
        LifecycleOwner owner = tvFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // Each click adds a new observer. Tying it to the view lifecycle owner removes it when the
        // fragment's view is destroyed.
        epgData.observe(owner, new EpgDataObserver<>(tvFragment, position));
    }
}
