/*
 * Holds the quality list's views for a layout that binds no values, so its dirty flags only record
 * whether a rebind is still pending. The constructor maps two views, passes them to the base class
 * and schedules one rebind, which just clears the flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binding of list_quality: a root ConstraintLayout (slot 0) holding the quality ListView (slot 1), no variables.
 */
public class ListQualityBinding extends SimpleListBindingBase {
    public long dirtyFlags;

    public ListQualityBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated tree into a two-slot array: slot 0 holds the root layout
        // and slot 1 the list, matching the casts in the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private ListQualityBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (ConstraintLayout) views[0], (ListView) views[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
