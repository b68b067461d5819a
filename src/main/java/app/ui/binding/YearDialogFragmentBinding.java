/*
 * Exposes the year dialog's grid without binding any variable. A two-slot mapBindings array
 * receives the view with id vodYearGrid at slot 1 through VIEW_IDS. executeBindings and
 * invalidateAll do nothing and hasPendingBindings returns false, so this binding never schedules
 * work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binding of year_dialog_fragment: the VOD year dialog's grid; views are found by id and nothing is bound.
 */
public class YearDialogFragmentBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final GridView gridView;

    static {
        VIEW_IDS.put(R.id.vodYearGrid, 1);
    }

    public YearDialogFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private YearDialogFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.gridView = (GridView) views[1];
        view.setTag(R.id.dataBinding, this);
    }

    public static YearDialogFragmentBinding bind(View view) {
        // Wraps a view that is already inflated. The null component reaches mapBindings and the
        // super constructor, and the root is tagged with this binding.
        return new YearDialogFragmentBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
