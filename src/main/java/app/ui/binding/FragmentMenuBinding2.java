/*
 * Connects the main menu's click handling to a MenuFragmentHolder. setHolder stores the holder in
 * the base class field and raises bit 1, and invalidateAll sets the flags to 2; both schedule a
 * rebind. executeBindings takes and clears the flags under the lock, then gives six views a
 * listener that calls one holder method each, or removes their listeners when there is no holder.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.menu.listeners.holder.MenuFragmentHolder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rediptv.plus.R;

/**
 * Binds the main menu: the holder's open methods become the sections' click listeners.
 */
public class FragmentMenuBinding2 extends FragmentMenuBinding {
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public FragmentMenuBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots. Slots 0 to 6 are views that carry layout binding tags, which are cleared
        // after capture, and slots 7 and 8 come from the id map filled in the static block at the
        // end of the class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the player view from slot 8, the six views from slots 1 to
        // 6, fourteen nulls, and the panel layout from slot 7.
        super(bindingComponent, root, 0, (PlayerView) bindings[8], (AppCompatButton) bindings[1], (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (AppCompatButton) bindings[6],
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, (ConstraintLayout) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vv.setTag(null);
        this.tv.setTag(null);
        this.fl.setTag(null);
        this.movie.setTag(null);
        this.serial.setTag(null);
        this.fragmentMenuAdultButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setHolder(@Nullable MenuFragmentHolder holder) {
        this.mMenuFragment = holder;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /** Each section's click calls its holder method; without a holder the sections do nothing. */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MenuFragmentHolder holder = this.mMenuFragment;
        // Mask 3 covers both bits, so the listeners are replaced after setHolder (1) or a full
        // invalidate (2). For example, setHolder(null) gives flags of 1 and removes all six
        // listeners.
        if ((dirtyFlags & 3L) != 0L) {
            // Each lambda captures the holder read at the start of this pass, so a later setHolder
            // only takes effect when the next pass replaces the listeners.
            this.vv.setOnClickListener(holder == null ? null : v -> holder.openTv());
            this.tv.setOnClickListener(holder == null ? null : v -> holder.openVod());
            this.fl.setOnClickListener(holder == null ? null : v -> holder.openSeries());
            this.movie.setOnClickListener(holder == null ? null : v -> holder.openKids());
            this.serial.setOnClickListener(holder == null ? null : v -> holder.openSettings());
            this.fragmentMenuAdultButton.setOnClickListener(holder == null ? null : v -> holder.openAdult());
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentMenuPanelConstraintLayout, 7);
        sViewsWithIds.put(R.id.fragmentMenuVideoPlayerView, 8);
    }
}
