package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the favourite dialog's binding (layout favourite_dialog): the layout has only its root.
 */
public abstract class FavouriteDialogBinding extends ViewDataBinding {

    public FavouriteDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds an already inflated view of this layout. */
    public static FavouriteDialogBinding bind(View view) {
        return new FavouriteDialogBinding2(null, view);
    }
}
