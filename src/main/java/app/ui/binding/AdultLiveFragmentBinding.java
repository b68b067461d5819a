/*
 * Binds a live-channel screen's channel number, genre, channel name, channel title and live item
 * to one title text view and two included layouts, a header and a channel info bar. Each setter
 * stores its value, ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and writes only the views whose inputs changed. It copies the live item,
 * number and name straight into the info bar's fields, raising that bar's own dirty bits, and
 * finishes by running both children's pending bindings. invalidateAll and setLifecycleOwner are
 * passed on to both included bindings, so parent and children stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rediptv.plus.R;
import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.util.VerticalTextView;

public class AdultLiveFragmentBinding extends AdultLiveFragmentBindingBase {

    /**
     * Sized for the 22 view slots that mapBindings fills; slot 0, the root, is the one that
     * carries the two included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Maps a layout view id to the slot it is placed in; for example, liveExoPlayer lands in slot
     * 18, which the private constructor casts to PlayerView.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * One bit per changed input: 0x4 channel number, 0x8 genre, 0x10 channel name, 0x20 channel
     * title and 0x40 live item, set by the matching setters, plus 128 from invalidateAll. The
     * field is read and cleared only under this object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        // Inside root slot 0, the header layout is bound into slot 2 and the info bar layout into
        // slot 3, which is why the constructor casts views[2] and views[3] to binding types.
        INCLUDES.setIncludes(0, new String[]{adultFragmentLiveHeaderLayout(), infoChannelBarAdultLayout()}, new int[]{2, 3}, new int[]{R.layout.adult_fragment_live_header, R.layout.info_channel_bar_adult});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guideline00, 4);
        VIEW_IDS.put(R.id.guideline01, 5);
        VIEW_IDS.put(R.id.guideline1, 6);
        VIEW_IDS.put(R.id.guideline02, 7);
        VIEW_IDS.put(R.id.guideline04, 8);
        VIEW_IDS.put(R.id.guideline3, 9);
        VIEW_IDS.put(R.id.guideline4, 10);
        VIEW_IDS.put(R.id.guideline5, 11);
        VIEW_IDS.put(R.id.guideline6, 12);
        VIEW_IDS.put(R.id.guideline7, 13);
        VIEW_IDS.put(R.id.guideline8, 14);
        VIEW_IDS.put(R.id.guideline9, 15);
        VIEW_IDS.put(R.id.guideline13, 16);
        VIEW_IDS.put(R.id.guideline14, 17);
        VIEW_IDS.put(R.id.liveExoPlayer, 18);
        VIEW_IDS.put(R.id.adultVerticalText, 19);
        VIEW_IDS.put(R.id.tvChannelList, 20);
        VIEW_IDS.put(R.id.guideline12, 21);
    }

    public AdultLiveFragmentBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated tree once and returns the 22-slot array that the private
        // constructor then casts by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, INCLUDES, VIEW_IDS));
    }

    private AdultLiveFragmentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] views) {
        // These slot indexes must agree with VIEW_IDS and INCLUDES; a shifted index would make a
        // cast fail or attach the wrong view.
        super(bindingComponent, view, 2,
                (VerticalTextView) views[19], (AppCompatTextView) views[1], (Guideline) views[4], (Guideline) views[5],
                (Guideline) views[7], (Guideline) views[8], (Guideline) views[6], (Guideline) views[21],
                (Guideline) views[16], (Guideline) views[17], (Guideline) views[9], (Guideline) views[10],
                (Guideline) views[11], (Guideline) views[12], (Guideline) views[13], (Guideline) views[14],
                (Guideline) views[15], (AdultChannelInfoBarBinding) views[3], (PlayerView) views[18], (ListView) views[20],
                (ConstraintLayout) views[0], (LiveHeaderBinding) views[2]
        );
        // Clears the tag that mapBindings used to locate this view.
        this.titleView.setTag(null);
        // Marks the included binding as contained by this one; the null check skips a layout
        // variant without that include.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.rootLayout.setTag(null);
        if (this.channelInfoBar != null) {
            setContainedBinding(this.channelInfoBar);
        }
        // Lets the data binding library find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Sets bit 128, which each mask in executeBindings contains, so the first pass writes all
        // views and children.
        invalidateAll();
    }

    public static String adultFragmentLiveHeaderLayout() {
        return "adult_fragment_live_header";
    }
    public static String infoChannelBarAdultLayout() {
        return "info_channel_bar_adult";
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter running on another thread during the
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final int channelNumber = this.channelNumber;
        final ContentIndex.Index.Genre genre = this.genre;
        final String channelName = this.channelName;
        final String channelTitle = this.channelTitle;
        final LiveItem liveItem = this.liveItem;
        // Each mask is one setter bit plus 128: 132 number, 136 genre, 144 name, 192 live item,
        // and 160, tested inline below, the title. For example, after setGenre alone the flags are
        // 8, so only the genre branch runs.
        final long dirtyFlags2 = dirtyFlags & 132;
        final long dirtyFlags3 = dirtyFlags & 136;
        final long dirtyFlags4 = dirtyFlags & 144;
        final long dirtyFlags5 = dirtyFlags & 192;

        if ((dirtyFlags & 160) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, channelTitle);
        }
        // the included info bar's fields are updated directly and its own dirty bits raised
        if (dirtyFlags5 != 0) {
            // The cast requires channelInfoBar to be an InfoChannelBarAdultBinding at runtime;
            // raising its bit 0x20 makes that bar's next pass redraw the live item.
            final InfoChannelBarAdultBinding infoBar = (InfoChannelBarAdultBinding) this.channelInfoBar;
            infoBar.liveItem = liveItem;
            synchronized(infoBar) {
                infoBar.dirtyFlags = (infoBar.dirtyFlags | 0x20L);
            }
            infoBar.notifyPropertyChanged(4);

            infoBar.requestRebind();
        }
        if (dirtyFlags2 != 0L) {
            // The number is written into the bar's field and its bit 0x1 raised, rather than going
            // through a setter.
            final InfoChannelBarAdultBinding infoBar = (InfoChannelBarAdultBinding) this.channelInfoBar;
            infoBar.channelNumber = channelNumber;
            synchronized(infoBar) {
                infoBar.dirtyFlags = (infoBar.dirtyFlags | 0x1L);
            }
            infoBar.notifyPropertyChanged(5);

            infoBar.requestRebind();
        }
        if (dirtyFlags4 != 0L) {
            final InfoChannelBarAdultBinding infoBar = (InfoChannelBarAdultBinding) this.channelInfoBar;
            infoBar.channelName = channelName;
            synchronized(infoBar) {
                infoBar.dirtyFlags = (infoBar.dirtyFlags | 0x4L);
            }
            infoBar.notifyPropertyChanged(22);

            infoBar.requestRebind();
            this.channelInfoBar.setChannelName(channelName);
        }
        if (dirtyFlags3 != 0L) {
            // Genre reaches both included layouts through their own setters instead of direct
            // field writes.
            this.headerBinding.setGenre(genre);
            this.channelInfoBar.setGenre(genre);
        }
        // Runs the children's pending bindings now, info bar then header, so values pushed above
        // show in this same pass.
        executeBindingsOn(this.channelInfoBar);
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child has unapplied changes; the children
        // are asked outside this object's lock.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.channelInfoBar.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending setter bits, which loses nothing because 128
            // selects every branch.
            this.dirtyFlags = 128L;
        }
        // The children keep separate flags, so they are invalidated as well.
        this.channelInfoBar.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so both included layouts observe under the same lifecycle.
        this.channelInfoBar.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLiveItem(final LiveItem liveItem) {
        this.liveItem = liveItem;
        synchronized(this) {
            // The field is written before the lock is taken; only the bit update is guarded.
            this.dirtyFlags |= 0x40L;
        }
        // Only setLiveItem and setChannelNumber notify property listeners; the other setters just
        // flag and rebind.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setGenre(final ContentIndex.Index.Genre genre) {
        this.genre = genre;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setChannelName(final String channelName) {
        this.channelName = channelName;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setChannelTitle(final String channelTitle) {
        this.channelTitle = channelTitle;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setChannelNumber(final int channelNumber) {
        this.channelNumber = channelNumber;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
