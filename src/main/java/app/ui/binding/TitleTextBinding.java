/*
 * Binds a single text row. The text and both views come from GenreItemBinding; setText stores and
 * flags the string, and the next rebind writes it into textView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

public class TitleTextBinding extends GenreItemBinding {

    public long mDirtyFlags = -1L;

    public TitleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    /**
     * Unlike the private constructor, this one does not clear tags, register the binding on the
     * root or call invalidateAll, so mDirtyFlags keeps every bit set.
     */
    protected TitleTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount, rootLayout, textView);
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[1]);
        this.rootLayout.setTag((Object)null);
        this.textView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String value = this.text;
        // Mask 3 covers setText (bit 1) and invalidateAll (bit 2).
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, value);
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
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Property id 17 is notified before the rebind is scheduled.
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }
}
