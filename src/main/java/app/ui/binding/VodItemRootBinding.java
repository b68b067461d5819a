/*
 * Base class for a quality-list row binding: it holds a title text view, a root layout and a label
 * string, and inflates the item_vod_quality layout. setLabel stores the label and then calls
 * invalidateAll, whose behaviour comes from the concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VodItemRootBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String mLabel;
    public final AppCompatTextView titleView;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public VodItemRootBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView2, ConstraintLayout rootLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView2;
        this.rootLayout = rootLayout2;
    }

    public String getLabel() {
        return mLabel;
    }

    /** Stores the label and rebinds the row. */
    public void setLabel(String label) {
        this.mLabel = label;
        invalidateAll();
    }

    public static VodItemRootBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Returns the binding that data binding creates for item_vod_quality, typed as this class
        // for the caller.
        return ViewDataBinding.inflateInternal(inflater, com.rediptv.plus.R.layout.item_vod_quality, parent, attachToParent, null);
    }
}
