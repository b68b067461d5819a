/*
 * Shows one label in a quality list row by writing mLabel into titleView whenever the dirty mask
 * allows. Construction maps two slots, title and root, and sets the full-rebind bit 4.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

public class ItemVodQualityBinding extends VodItemRootBinding {
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public ItemVodQualityBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, null));
    }

    // Receives the views mapped by the public constructor.
    private ItemVodQualityBinding(DataBindingComponent component, View rootView, Object[] views) {
        super(component, rootView, 0, (AppCompatTextView) views[1], (ConstraintLayout) views[0]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full rebind; mask 6 in executeBindings pairs it with bit 2.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.mLabel;
        // With flags 4, 4 & 6 = 4, so the label is written even when it is null, which clears the
        // text.
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}
