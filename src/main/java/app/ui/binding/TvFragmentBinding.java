/*
 * Binds the live TV screen and feeds two included layouts, a fragment header and a channel info
 * bar. Setters store a value, set its dirty bit and request a rebind. executeBindings takes and
 * clears the bits, sets the header title text, pushes item, position, genre, listener, title and
 * programme into the included bindings, then runs those bindings in the same pass. Pending-work
 * checks, invalidation and the lifecycle owner cover both included bindings as well as this one.
 * Bits: 4 position, 8 genre, 16 title, 32 programme, 64 listener, 128 header title, 256 item, 512
 * full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.welvania.iptv.api.models.epg.Programme;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.util.VerticalTextView;

public class TvFragmentBinding extends TvLiveBindingBase {
    /**
     * Tells mapBindings that the layout at slot 0 includes fragment_header at slot 2 and
     * info_channel_bar at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * View IDs without bound data, mapped to slots 4 to 32.
     */
    public static final SparseIntArray viewIndexes;
    public long mDirtyFlags;

    public TvFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 33 slots cover indices 0 to 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includedLayouts, viewIndexes));
    }

    private TvFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are cast to the included header and info bar bindings, so they must hold
        // those binding objects rather than plain views.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[1], (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[10], (Guideline) bindings[11], (Guideline) bindings[9], (Guideline) bindings[31], (Guideline) bindings[19], (Guideline) bindings[20], (Guideline) bindings[12], (Guideline) bindings[13], (Guideline) bindings[14], (Guideline) bindings[15], (Guideline) bindings[16], (Guideline) bindings[17], (Guideline) bindings[18], (ChannelInfoBarBinding) bindings[3], (AppCompatImageView) bindings[32], (PlayerView) bindings[21], (AppCompatEditText) bindings[22], (ListView) bindings[29], (ConstraintLayout) bindings[28], (ListView) bindings[27], (ListView) bindings[30], (ConstraintLayout) bindings[0], (FragmentHeaderBinding) bindings[2], (ListView) bindings[26], (ListView) bindings[25], (VerticalTextView) bindings[24], (VerticalTextView) bindings[23]);
        this.mDirtyFlags = -1;
        this.channelTypeInto.setTag((Object) null);
        ViewDataBinding infoBinding = this.infoBarChannel;
        // Registers each included binding with this one when the include was found.
        if (infoBinding != null) {
            setContainedBinding(infoBinding);
        }
        this.rootLayout.setTag((Object) null);
        ViewDataBinding headerBinding = this.tvFragmentHeader;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        this.tvFragmentHeader.invalidateAll();
        this.infoBarChannel.invalidateAll();
        requestRebind();
    }

    /**
     * The included bindings get the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tvFragmentHeader.setLifecycleOwner(lifecycleOwner);
        this.infoBarChannel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Checks this binding's own bits under the lock, then each included binding; pending work in
     * any of them returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.tvFragmentHeader.hasPendingBindings()) {
            return true;
        }
        if (this.infoBarChannel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one step; a setter running during the pass sets bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int position = this.mPosition;
        ContentIndex.Index.Genre genre2 = this.mGenre;
        String title = this.mTitle;
        Programme epg = this.mProgramme;
        TvFragment.StringPair language = this.mListener;
        String headerTitle = this.mHeaderTitle;
        LiveItem item = this.mItem;
        // The header title goes only to this layout's text view, when bit 128 or 512 is set.
        if ((640 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.channelTypeInto, headerTitle);
        }
        if ((768 & dirtyFlags) != 0) {
            // Item, position and genre are written straight into the info bar's fields with its
            // own bits 2, 1 and 4, so infoBarChannel must be a ChannelInfoBarBinding or this cast
            // throws.
            ChannelInfoBarBinding infoBar = (ChannelInfoBarBinding) this.infoBarChannel;
            infoBar.channelItem = item;
            synchronized (infoBar) {
                infoBar.dirtyFlags |= 2;
            }
            infoBar.notifyPropertyChanged(4);
            infoBar.requestRebind();
        }
        if ((516 & dirtyFlags) != 0) {
            // Same pattern for position: info bar bit 1 and property id 5.
            ChannelInfoBarBinding infoBar = (ChannelInfoBarBinding) this.infoBarChannel;
            infoBar.channelNumber = position;
            synchronized (infoBar) {
                infoBar.dirtyFlags |= 1;
            }
            infoBar.notifyPropertyChanged(5);
            infoBar.requestRebind();
        }
        if ((dirtyFlags & 520) != 0) {
            // Genre goes to the info bar with its bit 4 and property id 15, and also to the header
            // through the header's own setter.
            ChannelInfoBarBinding infoBar = (ChannelInfoBarBinding) this.infoBarChannel;
            infoBar.genre = genre2;
            synchronized (infoBar) {
                infoBar.dirtyFlags |= 4;
            }
            infoBar.notifyPropertyChanged(15);
            infoBar.requestRebind();
            this.tvFragmentHeader.setGenre(genre2);
        }
        // Listener, title and programme reach the info bar through its setters rather than through
        // direct field writes.
        if ((dirtyFlags & 576) != 0) {
            this.infoBarChannel.setStringPair(language);
        }
        // Example: setTitle sets bit 16, so 528 matches and both header and info bar receive the
        // title, while setProgramme alone, with bit 32, skips this block.
        if ((dirtyFlags & 528) != 0) {
            this.infoBarChannel.setChannelName(title);
            this.tvFragmentHeader.setTitle(title);
        }
        if ((dirtyFlags & 544) != 0) {
            this.infoBarChannel.setProgramme(epg);
        }
        // Runs the included bindings after all values above are pushed, so they draw in this same
        // pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(this.tvFragmentHeader);
        executeBindingsOn(this.infoBarChannel);
    }

    /**
     * The layout names passed to setIncludes; they pair with R.layout.fragment_header and
     * R.layout.info_channel_bar in the static block.
     */
    public static String getFragmentHeaderLayout() {
        return "fragment_header";
    }

    public static String getInfoChannelBarLayout() {
        return "info_channel_bar";
    }

    static {
        // IncludedLayouts is sized to the 33 slots used by mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(33);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{getFragmentHeaderLayout(), getInfoChannelBarLayout()}, new int[]{2, 3}, new int[]{R.layout.fragment_header, R.layout.info_channel_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.guideline00, 4);
        viewIndexes.put(R.id.guideline001, 5);
        viewIndexes.put(R.id.guideline002, 6);
        viewIndexes.put(R.id.guideline003, 7);
        viewIndexes.put(R.id.guideline01, 8);
        viewIndexes.put(R.id.guideline1, 9);
        viewIndexes.put(R.id.guideline02, 10);
        viewIndexes.put(R.id.guideline04, 11);
        viewIndexes.put(R.id.guideline3, 12);
        viewIndexes.put(R.id.guideline4, 13);
        viewIndexes.put(R.id.guideline5, 14);
        viewIndexes.put(R.id.guideline6, 15);
        viewIndexes.put(R.id.guideline7, 16);
        viewIndexes.put(R.id.guideline8, 17);
        viewIndexes.put(R.id.guideline9, 18);
        viewIndexes.put(R.id.guideline13, 19);
        viewIndexes.put(R.id.guideline14, 20);
        viewIndexes.put(R.id.liveExoPlayer, 21);
        viewIndexes.put(R.id.searchTvText, 22);
        viewIndexes.put(R.id.tvVerticalTextLang, 23);
        viewIndexes.put(R.id.tvVerticalText, 24);
        viewIndexes.put(R.id.tvLangList, 25);
        viewIndexes.put(R.id.tvGenreList, 26);
        viewIndexes.put(R.id.tvChannelList, 27);
        viewIndexes.put(R.id.tvChannelEpgLayout, 28);
        viewIndexes.put(R.id.tvChannelDaysList, 29);
        viewIndexes.put(R.id.tvChannelProgramList, 30);
        viewIndexes.put(R.id.guideline12, 31);
        viewIndexes.put(R.id.ivDvrPlay, 32);
    }

    /**
     * The property ids fired by these setters match the ids used on the info bar in
     * executeBindings: 5 for position, 15 for genre, 4 for item.
     */
    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setGenre(ContentIndex.Index.Genre genre2) {
        this.mGenre = genre2;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setProgramme(Programme programme) {
        this.mProgramme = programme;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setListener(TvFragment.StringPair listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setItem(LiveItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Sets bit 128 and schedules a rebind without firing a property change.
     */
    @Override
    public void setHeaderTitle(String headerTitle) {
        this.mHeaderTitle = headerTitle;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        requestRebind();
    }

    /**
     * Writes the language name to the vertical text view at once, with no dirty bit, so
     * executeBindings and invalidateAll never rewrite it.
     */
    @Override
    public void setLanguageName(String languageName) {
        TextViewBindingAdapter.setText(this.tvVerticalTextLang, languageName);
    }
}
