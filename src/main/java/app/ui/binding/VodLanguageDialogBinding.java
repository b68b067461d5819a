/*
 * Gives access to the language dialog's grid and binds no values. mapBindings fills a two-slot
 * array and, through VIEW_IDS, places the view with id vodLanguageGrid at slot 1. The rebinding
 * methods are empty and hasPendingBindings always returns false, so no rebind is ever pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binding of vod_language_dialog: the VOD language dialog's grid; views are found by id and nothing is bound.
 */
public class VodLanguageDialogBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final GridView languageGrid;

    static {
        VIEW_IDS.put(R.id.vodLanguageGrid, 1);
    }

    public VodLanguageDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private VodLanguageDialogBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.languageGrid = (GridView) views[1];
        view.setTag(R.id.dataBinding, this);
    }

    public static VodLanguageDialogBinding bind(View view) {
        // Binds an already inflated view with no DataBindingComponent, and the constructor tags
        // that view with the new binding.
        return new VodLanguageDialogBinding(null, view);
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
