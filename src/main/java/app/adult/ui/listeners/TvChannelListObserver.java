/*
 * Receives the adult live channel list, wraps it in a new channel adapter stored on the fragment,
 * and attaches that adapter to the list view. It then restores the previously played channel by
 * reading the saved position from preferences. If that position lies within the list, a click on
 * that row is queued on the main dispatcher and the row is focused. The list's item-click listener
 * therefore runs as if the row had been tapped.
 */
package app.adult.ui.listeners;

import android.content.Context;
import android.widget.ListView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.prefs.PrefsUtils;
import app.prefs.PrefsUtilsKt;
import app.util.ViewUtils;

import app.tv.ui.model.TvChannelAdapter;
import app.ui.binding.AdultLiveFragmentBindingBase;

import com.welvania.iptv.ui.view.adult.AdultLiveFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TvChannelListObserver implements Observer {

    public final AdultLiveFragment fragment;

    public TvChannelListObserver(AdultLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AdultLiveFragment fragment = this.fragment;
        List list = (List) value;
        Context context = fragment.requireContext();
        fragment.tvChannelAdapter = new TvChannelAdapter(context, Objects.requireNonNull(list));
        ListView tvChannelList = ((AdultLiveFragmentBindingBase) fragment.binding).tvChannelList;
        tvChannelList.setAdapter(fragment.tvChannelAdapter);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // The stored channel: clicked (played) first, then scrolled to.
        int position = PrefsUtilsKt.jsonToInt(PrefsUtils.getPreferences(context).getString("lastTvChannelPosition", ""));
        // A saved position past the end, such as 12 for a 10-item list, is skipped. This check
        // also covers an empty list, where even position 0 returns.
        if (position >= list.size()) {
            return;
        }
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
            // getView builds a fresh row view, used only as the clicked-view argument; the
            // position is also passed as the row id.
            tvChannelList.performItemClick(tvChannelList.getAdapter().getView(position, null, null), position, position);
            return Unit.INSTANCE;
        });
        ViewUtils.focusListItem(scope, tvChannelList, position);
    }
}
