/*
 * Writes a language entry's name into the row: setLanguage stores the value and sets bit 1,
 * invalidateAll sets bit 2, and both call requestRebind. executeBindings copies and zeroes the
 * mask under the lock, then rewrites nameText when either bit is present.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.rediptv.plus.R;

/**
 * Binds item_tv_language; every view is found by its binding tag. Dirty bits: 1 language, 2 full invalidate.
 */
public class ItemTvLanguageBinding2 extends ItemTvLanguageBinding {
    /**
     * All ones until the constructor's invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public ItemTvLanguageBinding2(DataBindingComponent bindingComponent, View root) {
        // Two tagged views, so the array has two slots: the root layout, then the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTvLanguageBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) views[0], (androidx.appcompat.widget.AppCompatTextView) views[1]);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLanguage(com.welvania.iptv.api.models.contentindex.ContentIndex.CountryAndLanguage language) {
        this.mLanguage = language;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone already makes the pass rewrite the name, so a
            // pending bit 1 is not needed.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 3) != 0) {
            // A null language sends null to the view; otherwise its name field is shown.
            TextViewBindingAdapter.setText(this.nameText, this.mLanguage == null ? null : this.mLanguage.name);
        }
    }
}
