/*
 * Three seconds after the timer is started, onFinish turns the digits typed into the fragment's
 * channelInput into a list selection. It reads the fragment's tvChannelAdapter and binding and
 * rewrites channelInput, so that state is shared with the fragment. The steps run in a fixed
 * order: clamp the input to the channel count, select that channel's row, hide the typed-channel
 * label, clear the input, then show the controls.
 */
package app.tv.listeners;

import app.tv.ui.model.TvChannelAdapter;
import app.ui.adapters.ListAdapter2;
import app.ui.binding.TvLiveBindingBase;

import android.os.CountDownTimer;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.tv.TvFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

/**
 * Countdown timer for the channel number typed on the remote control.<p>
 * When it finishes, the channel list is moved to the typed channel number,
 * capped at the number of channels, and the typed input is cleared.
 * */
public final class ChannelScrollTimer extends CountDownTimer {


    /**
     * Each name getter returns the text passed to the Kotlin Intrinsics checks below, so a failed
     * check names the field it was reading.
     */
    public static String getTvChannelListName() {
        return "binding.tvChannelList";
    }

    public static String getTvChannelAdapterName() {
        return "tvChannelAdapter";
    }

    public static String getChannelTypeInfoName() {
        return "binding.channelTypeInto";
    }

    public final TvFragment fragment;

    public ChannelScrollTimer(TvFragment fragment) {
        // Runs for 3000 ms with a tick every 100 ms; onTick is empty, so only the finish has an
        // effect.
        super(3000, 100);
        this.fragment = fragment;
    }



    @Override
    public void onFinish() {
        String channelInput = this.fragment.channelInput;
        // An empty input means no digits were typed, and the finish then changes nothing at all.
        boolean isNotEmpty = channelInput.length() > 0;

        // If input string is filled
        if (isNotEmpty) {
            int count = Integer.parseInt(this.fragment.channelInput);

            ListAdapter2 channelAdapter = this.fragment.tvChannelAdapter;
            if (channelAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(getTvChannelAdapterName());
                // throwUninitializedPropertyAccessException always throws, so this line is never
                // reached.
                throw null;
            }

            // Clamps to the channel count: with 50 channels, a typed 75 becomes "50" and selects
            // position 49 below; a typed 50 also enters this branch and stays 50.
            if (count > channelAdapter.getCount() - 1) {
                fragment.channelInput = String.valueOf(
                        channelAdapter.getCount());
            }
            ViewDataBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ListView tvChannelList = ((TvLiveBindingBase)(binding)).tvChannelList;

            Intrinsics.checkNotNullExpressionValue(tvChannelList, getTvChannelListName());
            TvChannelAdapter tvChannelAdapter = this.fragment.tvChannelAdapter;

            if (tvChannelAdapter != null) {
                // Channel numbers are one-based, so 1 is subtracted to get the zero-based list
                // position.
                ViewUtils.selectPosition(tvChannelList,
                        tvChannelAdapter,
                        Integer.parseInt(this.fragment.channelInput) - 1);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException(getTvChannelAdapterName());
                throw null;
            }

            binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            AppCompatTextView channelTypeInformation =
                    ((TvLiveBindingBase)(binding)).channelTypeInto;
            Intrinsics.checkNotNullExpressionValue(channelTypeInformation, getChannelTypeInfoName());

            ViewUtils.hide(channelTypeInformation);
            // Clearing the input lets the next key press start a new number.
            this.fragment.channelInput = "";
            this.fragment.showControls();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

}
