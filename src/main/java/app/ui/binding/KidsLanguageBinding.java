/*
 * Binds the kids language screen, which has no bound data. It maps the root layout, six
 * guidelines, a header text view and the language grid into a nine-slot array and passes them to
 * the base class. The dirty bits only track whether a pass is due; executeBindings clears them and
 * writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

public class KidsLanguageBinding extends KidsLanguageRootBinding {
    /**
     * The static block gives slots 1 to 8 by view ID; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public KidsLanguageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private KidsLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Guideline slots are passed in the order 3, 4, 5, 6, 1, 2 to fit the base parameters,
        // followed by the grid at slot 8 and the header at slot 7.
        super(bindingComponent, root, 0, (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[1], (Guideline) bindings[2], (GridView) bindings[8], (AppCompatTextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Binds an already inflated view of this layout. */
    public static KidsLanguageBinding bind(View view) {
        return new KidsLanguageBinding(null, view);
    }

    /**
     * Sets a single bit so hasPendingBindings reports true until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Only resets the bits, since no view in this layout takes a bound value.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        viewIndexes.put(R.id.guideline15, 1);
        viewIndexes.put(R.id.guideline16, 2);
        viewIndexes.put(R.id.guideline11, 3);
        viewIndexes.put(R.id.guideline12, 4);
        viewIndexes.put(R.id.guideline13, 5);
        viewIndexes.put(R.id.guideline14, 6);
        viewIndexes.put(R.id.kids_year_header, 7);
        viewIndexes.put(R.id.kids_language_grid_view, 8);
    }
}
