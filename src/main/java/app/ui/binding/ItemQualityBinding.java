/*
 * Shows one quality label: setQuality stores the string and schedules a pass, and executeBindings
 * writes it into qualityText. The other rows check which bits were set, but the pass here always
 * rewrites the text. The mask only tells hasPendingBindings whether a pass is due.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binds one row of the quality dialog: the quality label (slot 1) inside its container (slot 0).
 */
public class ItemQualityBinding extends ViewDataBinding {
    public long dirtyFlags;
    public String mQuality;
    public final ConstraintLayout container;
    public final AppCompatTextView qualityText;

    public ItemQualityBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, null));
    }

    private ItemQualityBinding(DataBindingComponent component, View rootView, Object[] views) {
        super(component, rootView, 0);
        this.container = (ConstraintLayout) views[0];
        this.qualityText = (AppCompatTextView) views[1];
        // Set here rather than at the field, before invalidateAll narrows it to 2; both values are
        // non-zero, so a pass is pending.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.qualityText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemQualityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding the data binding library has registered for item_quality; a null
        // parent gives a row that is not attached to anything.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_quality, parent, attachToParent, null);
    }

    public void setQuality(String quality) {
        this.mQuality = quality;
        synchronized (this) {
            // The bit only makes hasPendingBindings true; executeBindings never reads which bit it
            // was.
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
    public void executeBindings() {
        synchronized (this) {
            // The mask is only reset, not read; every pass copies mQuality again, even when it is
            // unchanged.
            this.dirtyFlags = 0L;
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qualityText, this.mQuality);
    }
}
