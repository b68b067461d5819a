/*
 * The concrete binding returned by FavouriteDialogBinding.bind. It maps the single root view,
 * clears the root's layout tag, registers itself on the root and marks itself dirty; its binding
 * pass only clears the flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binding of favourite_dialog, whose only mapped view is the root ConstraintLayout. It binds no
 * data, so the flags only record whether a pass is pending.
 */
public class FavouriteDialogBinding2 extends FavouriteDialogBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings; the starting value of -1 also reads
     * as pending in hasPendingBindings.
     */
    public long mDirtyFlags = -1L;

    public FavouriteDialogBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, filled from the root's binding tag because no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FavouriteDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
