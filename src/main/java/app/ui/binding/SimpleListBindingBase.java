/*
 * Base binding that stores a layout's root ConstraintLayout; the ListView passed to the
 * constructor is accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleListBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public SimpleListBindingBase(Object component, View rootView, int viewCount, ConstraintLayout rootLayout, ListView listView) {
        super(component, rootView, viewCount);
        this.rootLayout = rootLayout;
    }
}
