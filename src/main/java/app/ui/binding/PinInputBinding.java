/*
 * Binds a PIN entry layout. setTitle stores a string and flags it, and the next rebind writes it
 * into tvPin. The PinView is only looked up and held; no value is bound to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chaos.view.PinView;
import com.rediptv.plus.R;

public class PinInputBinding extends PinInputBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll sets the value to 2.
     */
    public long mDirtyFlags = -1L;

    public PinInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 (the root) and 1 (the text view) come from layout tags, and 2 (the
        // PinView) comes from its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PinInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (PinView)bindings[2], (AppCompatTextView)bindings[1]);
        // Only the two views found by tag have their tags cleared; the PinView was found by id.
        this.container.setTag((Object)null);
        this.tvPin.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.text;
        // Mask 3 covers bit 1 from setTitle and bit 2 from invalidateAll, so either bit causes the
        // text to be written, null included.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPin, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Observers of property id 11 are notified before the rebind is scheduled.
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pinView, 2);
    }
}
