package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the init screen's binding (layout fragment_init): the layout has only its root.
 */
public abstract class FragmentInitBinding extends ViewDataBinding {

    public FragmentInitBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
