/*
 * Abstract binding for a layout whose GridView is placed by six ConstraintLayout guidelines.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GridGuidelineBindingBase extends ViewDataBinding {

    public final static int DEFAULT_ID;

    @NonNull
    public final GridView gridView;

    /**
     * Of the seven views passed in, only the GridView is stored; the six Guideline arguments are
     * not kept, so they are reachable only through the view tree.
     */
    public GridGuidelineBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull Guideline guideline0, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull GridView grid) {
        super(bindingComponent, root, localFieldCount);
        this.gridView = grid;
    }

    static {
        DEFAULT_ID = 0;
    }
}
