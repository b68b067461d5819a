/*
 * Finds the year dialog's grid by id and the root in slot 0, hands both to the base class and
 * registers itself on the root. No variables are bound, so hasPendingBindings always answers false
 * and the other overrides are empty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binding of fragment_series_year; its views are found by id and nothing is bound.
 */
public class FragmentSeriesYearBinding2 extends FragmentSeriesYearBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1; the id is shared with the language and search dialogs' grids.
        VIEW_IDS.put(R.id.seriesDialogGrid, 1);

    }

    public FragmentSeriesYearBinding2(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the grid.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private FragmentSeriesYearBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (ConstraintLayout) views[0], (GridView) views[1]);
        view.setTag(R.id.dataBinding, this);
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
