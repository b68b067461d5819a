/*
 * Binds a language grid screen that has no data expressions. The constructor maps an eight-slot
 * array, hands six guidelines and the grid view to the base class, and keeps the root layout
 * itself. invalidateAll sets one bit and executeBindings just clears it, so a pass never changes
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

public class LanguageGridBinding extends GridGuidelineBindingBase {

    /**
     * Assigned in the static block, which runs before any constructor reads it; slots 1 to 7 come
     * from view IDs and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public LanguageGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private LanguageGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Guidelines come from slots 3, 4, 5, 6, 1, 2 in that order and the grid from slot 7; the
        // order must follow the base constructor's parameters.
        super(bindingComponent, root, 0, (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[1], (Guideline) bindings[2], (GridView) bindings[7]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Binds an already inflated view of this layout. */
    public static LanguageGridBinding bind(View view) {
        return new LanguageGridBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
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
        sparseIntArray.put(R.id.guideline15, 1);
        viewIndexes.put(R.id.guideline16, 2);
        viewIndexes.put(R.id.guideline11, 3);
        viewIndexes.put(R.id.guideline12, 4);
        viewIndexes.put(R.id.guideline13, 5);
        viewIndexes.put(R.id.guideline14, 6);
        viewIndexes.put(R.id.language_grid_view, 7);
    }
}
