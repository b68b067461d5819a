/*
 * Holds the cache dialog's message and copies it into its text view. setText stores the string and
 * raises bit 1, and invalidateAll replaces the flags with 2; both schedule a rebind. The next
 * executeBindings pass takes and clears the flags under the lock, and writes the text if either
 * bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;

/**
 * Binding of dialog_cache: the cache dialog's message. Bit 1 marks a new text and bit 2 a full rebind.
 */
public class DialogCacheBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView textView;
    public String text;
    public long mDirtyFlags = -1;

    public DialogCacheBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two slots filled from the layout's binding tags: slot 0 is the root
        // layout and slot 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogCacheBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.textView = (AppCompatTextView) bindings[1];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 covers both bits, so a new text (1) or a full invalidate (2) rewrites the view.
        // For example, the constructor leaves flags at 2, and 2 & 3 = 2, so the first pass writes
        // the text even though it is still null until setText.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, this.text);
        }
    }
}
