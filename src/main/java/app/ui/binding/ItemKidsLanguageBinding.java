/*
 * Shows one string per row: setLanguage stores it and sets bit 1, invalidateAll sets bit 2, and
 * each call asks for a pass. The pass runs executeBindings, which swaps the mask for zero under
 * the lock and copies mLanguage into textView when either bit was set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;

/**
 * Binding of item_kids_language: a row of the kids language and year dialogs, one text.
 */
public class ItemKidsLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView;
    @Nullable
    public String mLanguage;
    /**
     * Starts as all ones; the constructor ends with invalidateAll, which leaves 2.
     */
    public long mDirtyFlags = -1;

    public ItemKidsLanguageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views carry binding tags, so the collected array has slot 0 for the root layout and
        // slot 1 for the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemKidsLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        // Registering the binding on the root lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setLanguage(@Nullable String language) {
        this.mLanguage = language;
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
            // Because the mask is cleared under the lock, a setLanguage during this pass sets bit
            // 1 again and gets its own pass.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, this.mLanguage);
        }
    }
}
