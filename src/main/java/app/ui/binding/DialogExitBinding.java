/*
 * Binds the exit dialog without any data, passing the mapped yes and no buttons to its base class.
 * The dirty flag only records whether a pass is pending: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Exit dialog binding: the root at index 0, the no and yes buttons, found by their ids, at 1 and 2.
 * No data is bound.
 */
public class DialogExitBinding extends ExitDialogBinding {
    /**
     * Maps the two button ids to slots 1 and 2 of the three-slot array built by mapBindings; slot
     * 0, the root, is found through its layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.no_exit_dialog, 1);
        sViewsWithIds.put(R.id.yes_exit_dialog, 2);
    }

    public DialogExitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the no button before the yes button, so slot 1
        // (no_exit_dialog) is passed first.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so DataBindingUtil, as used
        // by ExitDialogBinding.bind, can find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
