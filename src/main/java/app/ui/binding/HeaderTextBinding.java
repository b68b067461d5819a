/*
 * Holds a root ConstraintLayout and one text view found by id, with no bound values;
 * executeBindings only clears the flags, and invalidateAll sets bit 2, so hasPendingBindings
 * reports true until that pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

public class HeaderTextBinding extends HeaderTextBindingBase {

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS = new SparseIntArray();
        // textView1 takes slot 1 and the root takes slot 0, matching the two slots passed to
        // mapBindings.
        VIEW_IDS.put(R.id.textView1, 1);
    }

    public HeaderTextBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private HeaderTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] views) {
        super(bindingComponent, view, 0,
                (AppCompatTextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is written to views; the pass only marks the binding as clean.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings tests for nonzero, so setting 2 makes it report pending work.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
