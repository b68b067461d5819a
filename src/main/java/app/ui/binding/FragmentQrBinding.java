/*
 * Finds the QR page's root layout and scanner view in one pass over the layout, keeps them in
 * final fields and marks itself as the root's binding. No variables are bound, so the dirty flag
 * is only set by invalidateAll and cleared again by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.rediptv.plus.R;

/**
 * QR scan layout binding (fragment_qr): the root at index 0 and the scanner view, found by its id, at
 * index 1. No data is bound.
 */
public class FragmentQrBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CodeScannerView scannerView;
    public long mDirtyFlags = -1;

    static {
        // The scanner view takes slot 1, because mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.scanner_view, 1);
    }

    public FragmentQrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout and the scanner view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.scannerView = (CodeScannerView) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks for a rebind, which only clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
