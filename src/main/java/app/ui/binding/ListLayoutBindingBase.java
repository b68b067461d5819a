/*
 * Abstract binding for a layout made of a root ConstraintLayout that holds a ListView; it keeps
 * both views and declares no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListLayoutBindingBase extends ViewDataBinding {
    /**
     * Given its value, 0, by the static initializer.
     */
    public static final int DEFAULT_ID;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ListView listView;

    public ListLayoutBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    static {
        DEFAULT_ID = 0;
    }
}
