/*
 * Wraps an inflated language-selection dialog layout and exposes its six guidelines and language
 * grid through SelectLanguageDialogBinding. The public constructor maps the view tree into an
 * eight-slot array. The private one passes typed entries to the parent and tags the root so the
 * binding can be found again. No variables are bound, so executeBindings only clears the flag that
 * invalidateAll sets.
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

public class DialogSelectLanguageBinding extends SelectLanguageDialogBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 holds the root layout, so
     * these ids start at 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; executeBindings resets the flags to 0.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        viewIdMap.put(R.id.guideline15, 1);
        viewIdMap.put(R.id.guideline16, 2);
        viewIdMap.put(R.id.guideline11, 3);
        viewIdMap.put(R.id.guideline12, 4);
        viewIdMap.put(R.id.guideline13, 5);
        viewIdMap.put(R.id.guideline14, 6);
        viewIdMap.put(R.id.language_grid_view, 7);
    }

    public DialogSelectLanguageBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, null, viewIdMap));
    }

    // Receives the views mapped by the public constructor.
    private DialogSelectLanguageBinding(DataBindingComponent component, View rootView, Object[] views) {
        // Slots are reordered so the parent receives guideline11 through guideline16 in order:
        // slots 3 to 6 hold guideline11 to 14, and slots 1 and 2 hold guideline15 and 16.
        super(component, rootView, 0, (Guideline) views[3], (Guideline) views[4], (Guideline) views[5], (Guideline) views[6], (Guideline) views[1], (Guideline) views[2], (GridView) views[7]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id, where the library looks
        // it up for an existing view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Binds an already inflated view of this layout. */
    public static DialogSelectLanguageBinding bind(View view) {
        return new DialogSelectLanguageBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
