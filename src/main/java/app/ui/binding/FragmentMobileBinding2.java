/*
 * Finds the mobile page's views through the id table, hands them to the base class and registers
 * itself on the root view. With no variables to bind, a rebind only clears the dirty flag that
 * invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binds the mobile page. No data is bound; the fragment fills the views itself.
 */
public class FragmentMobileBinding2 extends FragmentMobileBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View mboundView0;
    /**
     * Any non-zero value means a rebind is pending; executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentMobileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots, the root and the three id-mapped views, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentMobileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.mboundView0 = (View) bindings[0];
        // Clearing the root's layout tag and then tagging it with R.id.dataBinding lets this
        // binding be looked up again from its root view.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivQrCode, 1);
        sViewsWithIds.put(R.id.tvManufacturer, 2);
        sViewsWithIds.put(R.id.tvModel, 3);
    }
}
