/*
 * Shows a channel info bar: a zero-padded channel number, the channel item's title and logo,
 * channel name joined with genre, a programme's first title and description, and a two-part range
 * text. Setters store a value, raise a bit and request a rebind. executeBindings first computes
 * every text whose bits are set, then writes those views. Each computation and its matching write
 * are guarded by the same mask. invalidateAll sets bit 64, which every mask includes, so one pass
 * refreshes the whole bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rediptv.plus.R;
import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.api.models.epg.Desc;
import com.welvania.iptv.api.models.epg.Programme;
import com.welvania.iptv.api.models.epg.Title;
import com.welvania.iptv.ui.view.tv.TvFragment.StringPair;
import com.welvania.iptv.util.VerticalTextView;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.List;

public class ChannelInfoBarBinding extends ChannelInfoBarBindingBase {

    /**
     * Places views found by id into slots 8 to 30; slots 0 to 7 are the views cleared of their
     * tags in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bits 8 channel name, 0x10 programme and 0x20 string pair come from the setters shown; 64
     * comes from invalidateAll. The masks also read bit 1 for the number, bit 2 for the channel
     * item and bit 4 alongside 8 for the combined name.
     */
    public long dirtyFlags = -1L;

    /**
     * Kept in this class instead of being passed to the base constructor; it shows the channel
     * name combined with the genre.
     */
    public final AppCompatTextView infoText;

    static {
        VIEW_IDS.put(R.id.tvVerticalText, 8);
        VIEW_IDS.put(R.id.info_channel, 9);
        VIEW_IDS.put(R.id.ll_quality_first_container, 10);
        VIEW_IDS.put(R.id.info_channel_quality_first, 11);
        VIEW_IDS.put(R.id.info_icon_1, 12);
        VIEW_IDS.put(R.id.ll_quality_second_container, 13);
        VIEW_IDS.put(R.id.info_channel_quality_second, 14);
        VIEW_IDS.put(R.id.info_icon_2, 15);
        VIEW_IDS.put(R.id.ll_quality_third_container, 16);
        VIEW_IDS.put(R.id.info_channel_quality_third, 17);
        VIEW_IDS.put(R.id.info_icon_3, 18);
        VIEW_IDS.put(R.id.ll_quality_fourth_container, 19);
        VIEW_IDS.put(R.id.info_channel_quality_fourth, 20);
        VIEW_IDS.put(R.id.info_icon_4, 21);
        VIEW_IDS.put(R.id.info_description, 22);
        VIEW_IDS.put(R.id.seek_bar, 23);
        VIEW_IDS.put(R.id.ll_epg_dvr, 24);
        VIEW_IDS.put(R.id.epg_prev, 25);
        VIEW_IDS.put(R.id.epg_back, 26);
        VIEW_IDS.put(R.id.epg_play, 27);
        VIEW_IDS.put(R.id.epg_forward, 28);
        VIEW_IDS.put(R.id.epg_next, 29);
        VIEW_IDS.put(R.id.info_dvr_icon, 30);
    }

    public ChannelInfoBarBinding(final DataBindingComponent bindingComponent, final View view) {
        // 31 slots, no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, null, VIEW_IDS));
    }

    private ChannelInfoBarBinding(final DataBindingComponent bindingComponent, final View view, final Object[] views) {
        super(bindingComponent, view, 0,
                (ImageButton) views[26], (ImageButton) views[28], (ImageButton) views[29], (ImageButton) views[27],
                (ImageButton) views[25], (ConstraintLayout) views[9], (AppCompatImageView) views[2], (AppCompatTextView) views[3],
                (AppCompatTextView) views[1], (AppCompatButton) views[11], (AppCompatButton) views[20],
                (AppCompatButton) views[14], (AppCompatButton) views[17], (ConstraintLayout) views[22],
                (AppCompatTextView) views[5], (AppCompatImageView) views[30], (AppCompatTextView) views[6],
                (AppCompatImageView) views[12], (AppCompatImageView) views[15], (AppCompatImageView) views[18],
                (AppCompatImageView) views[21], (ConstraintLayout) views[0], (AppCompatTextView) views[7],
                (LinearLayout) views[24], (LinearLayout) views[10], (LinearLayout) views[19], (LinearLayout) views[13],
                (LinearLayout) views[16], (SignSeekBar) views[23], (VerticalTextView) views[8]
        );
        this.infoIconLogo.setTag(null);
        this.infoIconName.setTag(null);
        this.infoIconNumber.setTag(null);
        this.infoNumber.setTag(null);
        this.rangeTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.textView2.setTag(null);
        // A final field, so it has to be set in the constructor, and it is set before
        // invalidateAll schedules the pass that writes it.
        this.infoText = (AppCompatTextView) views[4];
        this.infoText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Pads to at least four digits: 7 gives 0007, 123 gives 0123, and 12345 keeps all five digits.
     */
    public static String numberFormat() {
        return "%04d";
    }
    public static String dashSeparator() {
        return " - ";
    }
    public static String pipeSeparator() {
        return " | ";
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one lock keeps a bit raised mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final int channelNumber = this.channelNumber;
        final LiveItem channelItem = this.channelItem;
        final ContentIndex.Index.Genre genre = this.genre;
        final String channelName = this.channelName;
        final Programme programme = this.programme;
        final StringPair stringPair = this.stringPair;

        // Each mask is 64 plus its inputs' bits: 65 number, 66 channel item, 76 name and genre, 96
        // string pair, 80 programme. For example, after setProgramme alone the flags are 16, so
        // only the title and description are recomputed and written.
        final long dirtyFlags2 = dirtyFlags & 65;
        final long dirtyFlags3 = dirtyFlags & 66;
        final long dirtyFlags4 = dirtyFlags & 76;
        final long dirtyFlags5 = dirtyFlags & 96;
        final long dirtyFlags6 = dirtyFlags & 80;

        // An output left null by its branch is still passed to setText when its mask is set, which
        // clears that view.
        String format = null;
        String itemName = null;
        String logoUrl = null;
        String name = null;
        String description = null;
        String rangeText = null;
        String title = null;

        if (dirtyFlags2 != 0L) {
            // String.format uses the default locale here; 42 becomes 0042.
            format = String.format(numberFormat(), channelNumber);
        }
        // With a null item the name and logo stay null, so the logo loader is given a null url and
        // the name view is cleared.
        if (dirtyFlags3 != 0L && channelItem != null) {
            itemName = channelItem.getTitle();
            logoUrl = channelItem.getImageUrl();
        }
        // For example, channel name Sports with genre Movies gives Sports | Movies, Sports alone
        // gives Sports, Movies alone gives Movies, and neither gives null.
        if (dirtyFlags4 != 0L){
            if(genre != null){
                name = genre.name;
            }else{
                name = null;
            }
            // A missing part is left out with its separator, so no "null" is shown.
            name = channelName == null ? name : name == null ? channelName : channelName + pipeSeparator() + name;
        }

        if (dirtyFlags6 != 0L) {
            Desc desc = null;
            List<Title> titles = null;
            // With no programme, both the description and the title end null and their views are
            // cleared.
            if(programme !=null) {
                desc = programme.getDesc();
                titles = programme.getTitle();
            }
            if(desc !=null){
                description = desc.getText();
            }else{
                description = null;
            }

            // only the first title of the programme is shown
            Title firstTitle;
            if (titles != null){
                // A non-null titles list must hold at least one element, since get(0) is taken
                // without a size check.
                firstTitle = titles.get(0);
            }else{
                firstTitle = null;
            }
            if (firstTitle != null){
                title = firstTitle.getText();
            }else{
                title = null;
            }
        }

        if(dirtyFlags5 != 0 ){
                String first;
                String second;
                if (stringPair != null) {
                    first = stringPair.first;
                    second = stringPair.second;
                } else {
                    first = null;
                    second = null;
                }
                // Joins the two parts with a dash: 10:00 and 11:00 give 10:00 - 11:00. Java writes
                // a null part as the word null.
                rangeText = first + dashSeparator() + second;
        }
        // Views are written only after all texts are computed, each under the same mask that
        // guarded its computation.
        if (dirtyFlags3 != 0) {
            BindingAdapters.loadImage(this.infoIconLogo, logoUrl);

            TextViewBindingAdapter.setText(this.infoIconName, itemName);
        }
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.infoIconNumber, format);
        }
        if (dirtyFlags6 != 0L) {
            // The view named infoNumber gets the programme's first title, and textView2 gets its
            // description.
            TextViewBindingAdapter.setText(this.infoNumber, title);
            TextViewBindingAdapter.setText(this.textView2, description);
        }
        if (dirtyFlags5 != 0L) {
            TextViewBindingAdapter.setText(this.rangeTextView, rangeText);
        }
        if (dirtyFlags4 != 0L) {
            TextViewBindingAdapter.setText(this.infoText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it has no included layouts.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is in every mask, so the next pass recomputes and writes every view.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void setStringPair(final StringPair stringPair) {
        this.stringPair = stringPair;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        // Each setter shown here also notifies property listeners under its own id before
        // scheduling the rebind.
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setChannelName(final String channelName) {
        this.channelName = channelName;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setProgramme(final Programme programme) {
        this.programme = programme;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
}
