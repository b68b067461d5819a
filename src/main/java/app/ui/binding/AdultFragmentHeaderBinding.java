/*
 * Concrete binding for the adult VOD header. It collects three views by slot through mapBindings
 * and writes the title into titleText. A two-bit dirty mask decides whether executeBindings has to
 * rewrite the text.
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

/**
 * Binds the adult VOD header (adult_fragment_header): slot 1 the title; the live TV button by id
 * (headerIcon). Dirty bits: 1 title, 2 full invalidate.
 */
public class AdultFragmentHeaderBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot for views found by id rather than by binding tag. Only the live
     * button, slot 2, needs this.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * -1 marks every bit dirty until invalidateAll at the end of the constructor replaces it with
     * 2.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout headerRoot;
    public final AppCompatTextView titleText;
    public final AppCompatButton headerIcon;
    @Nullable
    public String title;

    static {
        VIEW_IDS.put(R.id.adult_live_button, 2);
    }

    public AdultFragmentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the view count: slot 0 the root layout, 1 the title, 2 the button. null means the
        // layout has no include bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private AdultFragmentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.headerRoot = (ConstraintLayout) views[0];
        this.titleText = (AppCompatTextView) views[1];
        this.headerIcon = (AppCompatButton) views[2];
        // Clears the tags that mapBindings used to find these views.
        this.headerRoot.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view, so the data binding library can find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Ensures the first executeBindings writes the title even if setTitle is never called.
        invalidateAll();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // ORs in bit 1 so that a pending full invalidate (bit 2) is kept.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A pending bit 1 is dropped, but bit 2 also triggers the
            // title write.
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
            // Read and cleared under the lock. A setter that runs meanwhile sets a new bit and
            // asks for another rebind, so its change is not lost.
            this.dirtyFlags = 0;
        }
        // Mask 3 covers both bits. Flags 1 (title set) or 2 (invalidate) both write the title, and
        // 0 skips the write.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, this.title);
        }
    }
}
