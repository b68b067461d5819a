/*
 * Shows the label of one settings entry. The base class holds the views and mItem; this class adds
 * the dirty mask and the pass that copies mItem into title. setItem and invalidateAll mark bits
 * and call requestRebind. executeBindings runs later, takes and clears the mask under the lock,
 * and sets the text when either bit was set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;

/**
 * Binds a settings menu row: item goes to the label (dirty bit 1, 2 = invalidate all).
 */
public class ItemSettinsMenuBinding extends ItemSettinsMenuBindingBase {
    /**
     * All bits are set until the constructor's invalidateAll leaves 2.
     */
    public long mDirtyFlags = -1L;

    public ItemSettinsMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSettinsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.container.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSettinsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Builds the binding directly from the inflated view with a null component, not through
        // the library's layout lookup; the constructor then collects the two tagged views from
        // that view.
        return new ItemSettinsMenuBinding(null, inflater.inflate(R.layout.item_settins_menu, parent, attachToParent));
    }

    @Override
    public void setItem(@Nullable String item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 2 alone already makes the pass rewrite the
            // label.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After setItem flags is 1 and 1 & 3 = 1; after invalidateAll 2 & 3 = 2; either way the
        // label is rewritten.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.title, this.mItem);
        }
    }
}
