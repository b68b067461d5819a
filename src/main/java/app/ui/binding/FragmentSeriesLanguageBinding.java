/*
 * Holds the language dialog's root layout and grid for the concrete binding, and builds that
 * binding from an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of fragment_series_language: the dialog's grid.
 */
public abstract class FragmentSeriesLanguageBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final GridView gridView;

    protected FragmentSeriesLanguageBinding(Object component, View view, int localFieldCount, ConstraintLayout root, GridView gridView) {
        super(component, view, localFieldCount);
        this.root = root;
        this.gridView = gridView;

    }

    /**
     * Uses a null binding component; if the view lacks the grid id that
     * FragmentSeriesLanguageBinding2 maps, gridView stays null.
     */
    public static FragmentSeriesLanguageBinding bind(View view) {
        return new FragmentSeriesLanguageBinding2(null, view);
    }
}
