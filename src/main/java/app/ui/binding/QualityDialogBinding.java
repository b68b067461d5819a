/*
 * Binds the quality dialog's list layout, which has no data expressions: a two-slot map supplies
 * the root layout at slot 0 and the ListView at slot 1 to the base class. The single dirty bit
 * only records that a pass is due, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

public class QualityDialogBinding extends ListLayoutBindingBase {

    /**
     * Only the list view is found by ID, at slot 1.
     */
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    public QualityDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private QualityDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ListView) bindings[1]);
        this.dirtyFlags = -1;
        // rootLayout is the base-class field filled from slot 0.
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Wraps an already inflated view, with a null binding component.
     */
    public static QualityDialogBinding bind(View view) {
        return new QualityDialogBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.lv_dialog_quality, 1);
    }
}
