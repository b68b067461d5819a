/*
 * Draws the adult channel info bar from fields kept in AdultChannelInfoBarBinding: the channel
 * number, the live item, the genre and a label. The setters here store a value, OR in its bit and
 * request a rebind. executeBindings takes and clears the bits under the lock and redraws only the
 * views each bit covers, and 0x40 redraws all of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Binds info_channel_bar_adult: slot 1 number (%04d), 2 logo, 3 name, 4 "genre | label"; the EPG
 * hour, seek bar and DVR icon by id. Dirty bits: 1 number, 2 genre, 4 label (channelName),
 * 0x20 channel, 0x40 full invalidate. The live screen's binding sets the fields and bits itself.
 */
public class InfoChannelBarAdultBinding extends AdultChannelInfoBarBinding {
    /**
     * Slots 5 to 7 are found by id; the constructor clears the tags of the views in slots 0 to 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * -1 keeps everything pending until the constructor's invalidateAll sets 0x40.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.info_epg_hour, 5);
        VIEW_IDS.put(R.id.seek_bar, 6);
        VIEW_IDS.put(R.id.info_dvr_icon, 7);
    }

    public InfoChannelBarAdultBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root layout and seven child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private InfoChannelBarAdultBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ConstraintLayout) views[0], (AppCompatTextView) views[1], (AppCompatImageView) views[2],
                (AppCompatTextView) views[3], (AppCompatTextView) views[4], (AppCompatTextView) views[5], (SignSeekBar) views[6],
                (AppCompatImageView) views[7]);
        this.infoLayout.setTag(null);
        this.infoNumber.setTag(null);
        this.infoLogo.setTag(null);
        this.infoName.setTag(null);
        this.infoGenre.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setChannelName(@Nullable String channelName) {
        this.channelName = channelName;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public void setGenre(@Nullable ContentIndex.Index.Genre genre) {
        this.genre = genre;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing the bits while still holding the lock keeps a setter call made during the
            // rebind for the next pass.
            this.dirtyFlags = 0;
        }
        if ((flags & 0x41) != 0) {
            // 0x41 is the number bit or a full invalidate. %04d pads with zeros to four digits, so
            // 7 shows as "0007" and 12345 stays "12345".
            TextViewBindingAdapter.setText(this.infoNumber, String.format("%04d", this.channelNumber));
        }
        // 0x60 is the channel bit 0x20 or a full invalidate. A null live item clears the name and
        // passes null to the image loader.
        if ((flags & 0x60) != 0) {
            TextViewBindingAdapter.setText(this.infoName, this.liveItem == null ? null : this.liveItem.getTitle());
            BindingAdapters.loadImage(this.infoLogo, this.liveItem == null ? null : this.liveItem.getImageUrl());
        }
        // 0x46 covers the genre, the label and a full invalidate. With genre "News" and label "HD"
        // the text reads "News | HD"; with only one of them set, it shows that one, and with
        // neither set it is null.
        if ((flags & 0x46) != 0) {
            String genreName = this.genre == null ? null : this.genre.name;
            TextViewBindingAdapter.setText(this.infoGenre, this.channelName == null ? genreName
                    : genreName == null ? this.channelName : genreName + " | " + this.channelName);
        }
    }
}
