/*
 * Holds the frame and label views that a subclass passes in, plus the item string that the
 * subclass's setItem stores for the label.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one row of the settings menu: its frame and its label.
 */
public abstract class ItemSettinsMenuBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatTextView title;
    @Nullable
    public String mItem;

    /**
     * The views are assigned by parameter position, so the frame comes first and the label second.
     */
    public ItemSettinsMenuBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
            AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
    }

    /**
     * Subclasses store the value in mItem and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable String item);
}
