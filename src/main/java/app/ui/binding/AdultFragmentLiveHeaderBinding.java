/*
 * Concrete binding for the adult live header, built on LiveHeaderBinding, which owns the views and
 * the genre field. It maps three views by slot, keeps a two-bit dirty mask, and writes the genre's
 * name into genreText when a rebind runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.contentindex.ContentIndex;

/**
 * Binds adult_fragment_live_header: slot 1 the genre title; the VOD button by id. Dirty bits:
 * 1 genre, 2 full invalidate.
 */
public class AdultFragmentLiveHeaderBinding extends LiveHeaderBinding {
    /**
     * Slot map for views found by id. Only the VOD button, slot 2, is looked up this way.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * -1 until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.adult_vod_button, 2);
    }

    public AdultFragmentLiveHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 3 views in slots 0 to 2, and null because there are no include layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private AdultFragmentLiveHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each slot is cast to the type LiveHeaderBinding expects, so a layout with different view
        // types fails here.
        super(bindingComponent, root, 0, (ConstraintLayout) views[0], (AppCompatTextView) views[1], (AppCompatButton) views[2]);
        this.headerRoot.setTag(null);
        this.genreText.setTag(null);
        // Registers the binding on its root so the data binding library can look it up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setGenre(@Nullable ContentIndex.Index.Genre genre) {
        this.genre = genre;
        synchronized (this) {
            // OR keeps a pending invalidate bit.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, since executeBindings tests mask 3.
            this.dirtyFlags = 2L;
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
            // Cleared under the lock so that a concurrent setGenre is not lost.
            this.dirtyFlags = 0;
        }
        if ((flags & 3) != 0) {
            // A null genre gives null text rather than throwing. genre.name is read only here, so
            // a rename on the same Genre object shows up only after another rebind.
            TextViewBindingAdapter.setText(this.genreText, this.genre == null ? null : this.genre.name);
        }
    }
}
