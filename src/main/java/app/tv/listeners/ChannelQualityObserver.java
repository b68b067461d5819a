/*
 * Rebuilds the quality picker in the channel info bar whenever a new LiveItem is observed. All
 * four quality containers are hidden and the fragment's channelList is cleared. The item's live
 * streams are then copied and bubble-sorted by a fixed SD, HD, FHD, 4K rank. One container and
 * button is shown per stream for the first four, and a ChannelEntry is appended to channelList for
 * every stream in sorted order. Finally the saved quality preference is read, JSON-decoded, and
 * used to highlight the matching button. A null LiveItem leaves the view and channelList
 * untouched.
 */
package app.tv.listeners;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;
import kotlin.collections.CollectionsKt;

import app.model.ChannelEntry;
import app.prefs.PrefsUtils;
import app.support.CollectionUtils;
import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.welvania.iptv.api.models.contentlist.Live;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.api.models.contentlist.Streams;
import com.welvania.iptv.ui.view.tv.TvFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as a raw Observer; onChanged casts every value to LiveItem, so it must only observe
 * data of that type.
 */
public final class ChannelQualityObserver implements Observer {
    public final TvFragment fragment;

    public ChannelQualityObserver(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TvFragment tvFragment = this.fragment;
        LiveItem liveItem = (LiveItem) obj;
        int defaultIndex = TvFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(tvFragment, "this$0");
        if (liveItem != null) {
            ViewDataBinding viewDataBinding = tvFragment.binding;
            Intrinsics.checkNotNull(viewDataBinding);
            LinearLayout linearLayout = ((TvLiveBindingBase) viewDataBinding).infoBarChannel.llQualityFirstContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.infoBarChannel.llQualityFirstContainer");
            // All four containers are hidden first so that buttons left over from a channel with
            // more streams do not stay visible.
            ViewUtils.hide(linearLayout);
            ViewDataBinding viewDataBinding2 = tvFragment.binding;
            Intrinsics.checkNotNull(viewDataBinding2);
            LinearLayout linearLayout2 = ((TvLiveBindingBase) viewDataBinding2).infoBarChannel.llQualitySecondContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.infoBarChannel.llQualitySecondContainer");
            ViewUtils.hide(linearLayout2);
            ViewDataBinding viewDataBinding3 = tvFragment.binding;
            Intrinsics.checkNotNull(viewDataBinding3);
            LinearLayout linearLayout3 = ((TvLiveBindingBase) viewDataBinding3).infoBarChannel.llQualityThirdContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.infoBarChannel.llQualityThirdContainer");
            ViewUtils.hide(linearLayout3);
            ViewDataBinding viewDataBinding4 = tvFragment.binding;
            Intrinsics.checkNotNull(viewDataBinding4);
            LinearLayout linearLayout4 = ((TvLiveBindingBase) viewDataBinding4).infoBarChannel.llQualityFourthContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.infoBarChannel.llQualityFourthContainer");
            ViewUtils.hide(linearLayout4);
            // Cleared and refilled in the same sorted order as the buttons, so channelList index 0
            // pairs with the first button, index 1 with the second, and so on.
            tvFragment.channelList.clear();
            Streams streams = liveItem.getStreams();
            if (streams != null) {
                List<Live> lives = streams.getLive();
                // The live list must be non-null whenever a Streams object is present.
                Intrinsics.checkNotNull(lives);
                // A stream's rank is its title's index in this list. A title not in the list gets
                // -1 and therefore sorts ahead of SD.
                List qualityOrder = CollectionsKt.listOf(new String[]{"SD", "HD", "FHD", "4K"});
                ArrayList<Live> arrayList = new ArrayList<>();
                // Sorting works on this copy, so the list returned by getLive keeps its own order.
                arrayList.addAll(lives);
                // Serves as both the pass count and the last inner index (n - 1). With zero or one
                // stream it is at most 0, so no pass runs.
                int size = arrayList.size() - 1;
                // Repeated passes that move lower qualities ahead of higher ones
                for (int pass = 0; pass < size; pass++) {
                    // Each bubble pass carries the highest remaining rank towards the end; for
                    // example 4K, FHD, SD becomes SD, FHD, 4K.
                    int index = 0;
                    // Index is pre-incremented, so each pass compares the pairs (0,1), (1,2) up to
                    // (size-1,size).
                    do {
                        index++;
                        Live live = arrayList.get(index - 1);
                        Intrinsics.checkNotNull(live);
                        String quality = live.getStreamTitle();
                        Intrinsics.checkNotNullParameter(qualityOrder, "$this$indexOf");
                        int indexOf = qualityOrder.indexOf(quality);
                        Live nextLive = arrayList.get(index);
                        Intrinsics.checkNotNull(nextLive);
                        String nextQuality = nextLive.getStreamTitle();
                        Intrinsics.checkNotNullParameter(qualityOrder, "$this$indexOf");
                        // Only a strictly higher rank is swapped, so streams of equal rank, such
                        // as two unknown titles, keep their relative order.
                        if (indexOf > qualityOrder.indexOf(nextQuality)) {
                            Intrinsics.checkNotNullParameter(arrayList, "list");
                            Live swapped = arrayList.get(index);
                            arrayList.set(index, arrayList.get(index - 1));
                            arrayList.set(index - 1, swapped);
                        }
                    } while (index < size);
                }
                // An empty list gives -1 here and skips the loop entirely.
                int lastIndex = arrayList.size() - 1;
                if (lastIndex >= 0) {
                    int position = 0;
                    // Position is 1-based and element position-1 is read. With 3 streams,
                    // lastIndex is 2 and positions 1, 2 and 3 run before the check 3 <= 2 ends the
                    // loop.
                    do {
                        position++;
                        Live current = arrayList.get(position - 1);
                        // Only positions 1 to 4 have a button; a fifth or later stream gets no
                        // button but still gets a channelList entry below.
                        if (position == 1) {
                            ViewDataBinding viewDataBinding5 = tvFragment.binding;
                            Intrinsics.checkNotNull(viewDataBinding5);
                            LinearLayout linearLayout5 = ((TvLiveBindingBase) viewDataBinding5).infoBarChannel.llQualityFirstContainer;
                            Intrinsics.checkNotNullExpressionValue(linearLayout5, "binding.infoBarChannel.llQualityFirstContainer");
                            ViewUtils.show(linearLayout5);
                            ViewDataBinding viewDataBinding6 = tvFragment.binding;
                            Intrinsics.checkNotNull(viewDataBinding6);
                            Button button = ((TvLiveBindingBase) viewDataBinding6).infoBarChannel.btnQualityFirst;
                            Intrinsics.checkNotNull(current);
                            button.setText(current.getStreamTitle());
                        } else if (position == 2) {
                            ViewDataBinding viewDataBinding7 = tvFragment.binding;
                            Intrinsics.checkNotNull(viewDataBinding7);
                            LinearLayout linearLayout6 = ((TvLiveBindingBase) viewDataBinding7).infoBarChannel.llQualitySecondContainer;
                            Intrinsics.checkNotNullExpressionValue(linearLayout6, "binding.infoBarChannel.llQualitySecondContainer");
                            ViewUtils.show(linearLayout6);
                            ViewDataBinding viewDataBinding8 = tvFragment.binding;
                            Intrinsics.checkNotNull(viewDataBinding8);
                            Button button2 = ((TvLiveBindingBase) viewDataBinding8).infoBarChannel.btnQualitySecond;
                            Intrinsics.checkNotNull(current);
                            button2.setText(current.getStreamTitle());
                        } else if (position == 3) {
                            ViewDataBinding viewDataBinding9 = tvFragment.binding;
                            Intrinsics.checkNotNull(viewDataBinding9);
                            LinearLayout linearLayout7 = ((TvLiveBindingBase) viewDataBinding9).infoBarChannel.llQualityThirdContainer;
                            Intrinsics.checkNotNullExpressionValue(linearLayout7, "binding.infoBarChannel.llQualityThirdContainer");
                            ViewUtils.show(linearLayout7);
                            ViewDataBinding viewDataBinding10 = tvFragment.binding;
                            Intrinsics.checkNotNull(viewDataBinding10);
                            Button button3 = ((TvLiveBindingBase) viewDataBinding10).infoBarChannel.btnQualityThird;
                            Intrinsics.checkNotNull(current);
                            button3.setText(current.getStreamTitle());
                        } else if (position == 4) {
                            ViewDataBinding viewDataBinding11 = tvFragment.binding;
                            Intrinsics.checkNotNull(viewDataBinding11);
                            LinearLayout linearLayout8 = ((TvLiveBindingBase) viewDataBinding11).infoBarChannel.llQualityFourthContainer;
                            Intrinsics.checkNotNullExpressionValue(linearLayout8, "binding.infoBarChannel.llQualityFourthContainer");
                            ViewUtils.show(linearLayout8);
                            ViewDataBinding viewDataBinding12 = tvFragment.binding;
                            Intrinsics.checkNotNull(viewDataBinding12);
                            Button button4 = ((TvLiveBindingBase) viewDataBinding12).infoBarChannel.btnQualityFourth;
                            Intrinsics.checkNotNull(current);
                            button4.setText(current.getStreamTitle());
                        }
                        Live entryLive = arrayList.get(position - 1);
                        Intrinsics.checkNotNull(entryLive);
                        String entryQuality = entryLive.getStreamTitle();
                        // Every stream title must be non-null at this point or checkNotNull
                        // throws.
                        Intrinsics.checkNotNull(entryQuality);
                        Streams entryStreams = liveItem.getStreams();
                        Intrinsics.checkNotNull(entryStreams);
                        // The entry is built from the sorted title together with the item's whole
                        // Streams object and appended after the previous one.
                        ChannelEntry entry = ViewUtils.streamForQuality(entryQuality, entryStreams);
                        tvFragment.channelList.add(entry);
                    } while (position <= lastIndex);
                }
            }
            // Reads the stored "channelQuality" preference, with an empty string as the default.
            String savedQuality = CollectionUtils.readString(tvFragment, "requireContext()", "channelQuality", "");
            Json json = PrefsUtils.json;
            Intrinsics.checkNotNull(savedQuality);
            // The stored preference text is decoded as a JSON string with the shared Json instance
            // and its serializers module before use.
            String quality2 = (String) CollectionUtils.decodeFromString(String.class, json.getSerializersModule(), json, savedQuality);
            Streams streams2 = liveItem.getStreams();
            Intrinsics.checkNotNull(streams2);
            // Resolves the saved quality against this item's streams and highlights the button for
            // the resulting entry's quality.
            tvFragment.highlightQualityButton(ViewUtils.streamForQuality(quality2, streams2).quality);
        }
    }
}
