/*
 * Handles taps in the adult live channel list. Tapping the row already marked as selected hides
 * the list, the label and the header, then shows the channel info bar. Tapping any other row marks
 * it selected, binds its item and one-based number to the layout, and picks a stream by the stored
 * quality preference. It then plays that stream and saves the position for the next visit.
 */
package app.adult.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.model.ChannelEntry;
import app.tv.ui.model.TvChannelAdapter;
import app.ui.binding.AdultLiveFragmentBindingBase;
import app.util.JsonPrefsHelper;
import app.prefs.PrefsUtils;
import app.util.ViewUtils;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import timber.log.Timber;

import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.api.models.contentlist.Streams;
import com.welvania.iptv.ui.view.adult.AdultLiveFragment;

import java.util.Objects;

public final class TvChannelItemClickListener implements AdapterView.OnItemClickListener {

    public final AdultLiveFragment fragment;

    public TvChannelItemClickListener(AdultLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AdultLiveFragment fragment = this.fragment;
        TvChannelAdapter channelAdapter = fragment.tvChannelAdapter;
        // Compares the tap with the row the adapter marks as selected; the else branch sets that
        // mark on each new channel tap.
        if (channelAdapter.position == position) {
            // Clicking the channel that is already playing hides the list and the header.
            AdultLiveFragmentBindingBase binding = (AdultLiveFragmentBindingBase) fragment.binding;
            ViewUtils.hide(binding.tvChannelList);
            ViewUtils.hide(binding.adultVerticalText);
            ViewUtils.hide(binding.tvFragmentHeader.getRoot());
            fragment.showChannelInfoBar();
        } else {
            LiveItem item = (LiveItem) channelAdapter.items.get(position);
            if (Timber.treeCount() > 0) {
                Timber.d("channel -> " + item);
            }
            TvChannelAdapter selectedAdapter = fragment.tvChannelAdapter;
            selectedAdapter.position = position;
            selectedAdapter.notifyDataSetChanged();
            AdultLiveFragmentBindingBase binding = (AdultLiveFragmentBindingBase) fragment.binding;
            binding.setChannel(item);
            // Row indexes start at zero, so the first row shows as channel 1.
            binding.setChannelNumber(position + 1);
            Context context = fragment.requireContext();
            String savedQuality = PrefsUtils.getPreferences(context).getString("channelQuality", "");
            Json json = PrefsUtils.json;
            // The stored quality string, decoded from JSON, goes with the item's streams to
            // selectStream. The url of the entry it returns is what gets played.
            String quality = (String) JsonPrefsHelper.decode(String.class, json.getSerializersModule(), json, savedQuality);
            // An item without streams throws here, before anything plays and before the position
            // is saved.
            Streams streams = Objects.requireNonNull(item.getStreams());
            ChannelEntry entry = ViewUtils.selectStream(quality, streams);
            fragment.playStream(fragment.exoPlayer, entry.url);
            Context context1 = fragment.requireContext();
            Integer boxedPosition = position;
            SharedPreferences preferences = PrefsUtils.getPreferences(context1);
            SerializersModule module = json.getSerializersModule();
            String encodedPosition = JsonPrefsHelper.encode(int.class, module, json, boxedPosition);
            // TvChannelListObserver reads this key when the list loads, to click and focus the
            // same channel again.
            JsonPrefsHelper.putStringAndApply(preferences, "lastTvChannelPosition", encodedPosition);
            // Keeps the fragment's selected position in step with the adapter's highlighted row.
            fragment.setSelectedPosition(position);
        }
    }
}
