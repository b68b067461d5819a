/*
 * Shows one EPG day label. setDay stores the string and sets bit 1, invalidateAll replaces the
 * mask with bit 2, and the next pass copies the day into dayText. The mask is read and cleared
 * under this object's lock, so a setDay that runs during a pass keeps its bit for the following
 * pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.rediptv.plus.R;

/**
 * Binds item_epg_day; every view is found by its binding tag. Dirty bits: 1 day, 2 full invalidate.
 */
public class ItemEpgDayBinding2 extends ItemEpgDayBinding {
    /**
     * Starts with every bit set; the constructor's closing invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public ItemEpgDayBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemEpgDayBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) views[0], (androidx.appcompat.widget.AppCompatTextView) views[1]);
        this.container.setTag(null);
        this.dayText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setDay(String day) {
        this.mDay = day;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Either bit rewrites the text: after setDay flags is 1 and 1 & 3 = 1; after invalidateAll
        // it is 2 and 2 & 3 = 2.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.dayText, this.mDay);
        }
    }
}
