/*
 * Binding for a layout that binds no data: the constructor registers itself on the root and marks
 * itself dirty, so the dirty flag only records whether a rebind pass is still pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binds the empty child dialog: only its root.
 */
public class ChildDialogBinding extends ViewDataBinding {
    /**
     * Starts at -1, with every bit set, so a pass counts as pending even before invalidateAll sets
     * it to 1; executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public ChildDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ChildDialogBinding bind(@NonNull View view) {
        return new ChildDialogBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
