/*
 * Holds the search dialog's root layout, result grid and search field for the concrete binding,
 * and builds that binding from an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatEditText;
/**
 * Base of the binding of fragment_series_search: the dialog's grid and the search field.
 */
public abstract class FragmentSeriesSearchBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final GridView gridView;
    public final AppCompatEditText searchInput;
    protected FragmentSeriesSearchBinding(Object component, View view, int localFieldCount, ConstraintLayout root, GridView gridView, AppCompatEditText searchInput) {
        super(component, view, localFieldCount);
        this.root = root;
        this.gridView = gridView;
        this.searchInput = searchInput;
    }

    /**
     * Uses a null binding component; if the view lacks the grid or search field id that
     * FragmentSeriesSearchBinding2 maps, the matching field stays null.
     */
    public static FragmentSeriesSearchBinding bind(View view) {
        return new FragmentSeriesSearchBinding2(null, view);
    }
}
