/*
 * Shows the settings screen's adult lock status and selected quality in two text views, and hands
 * the quality, adult lock and PIN buttons to its base class. Each setter stores its string, raises
 * its own dirty bit and schedules a rebind. executeBindings takes and clears the flags under the
 * lock, then rewrites only the views whose own bit, or the invalidate-all bit, is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;

/**
 * Binds the general settings: adult status (dirty bit 1) and selected quality (bit 2) go to their
 * text views; bit 4 is invalidate all.
 */
public class FragmentGeneralSettingsBinding extends ChildLockBinding {
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View mboundView0;
    @NonNull
    public final AppCompatTextView adultStatusText;
    @NonNull
    public final AppCompatTextView qualityText;
    public long mDirtyFlags = -1L;

    public FragmentGeneralSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots. Slots 0 to 2 come from the layout's binding tags (the root, the status text
        // and the quality text), and slots 3 to 5 come from the id map filled in the static block
        // at the end of the class. That block still runs before any instance exists, because class
        // initialization completes first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentGeneralSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[5]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.adultStatusText = (AppCompatTextView) bindings[1];
        this.adultStatusText.setTag(null);
        this.qualityText = (AppCompatTextView) bindings[2];
        this.qualityText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setAdultStatus(@Nullable String adultStatus) {
        this.mAdultStatus = adultStatus;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setSelectedQuality(@Nullable String selectedQuality) {
        this.mSelectedQuality = selectedQuality;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 5 is bit 1 plus bit 4, so the status text changes after setAdultStatus or a full
        // invalidate; mask 6, bits 2 and 4, does the same for the quality. For example, flags of 1
        // after only setAdultStatus give 1 & 5 = 1, which writes the status, and 1 & 6 = 0, which
        // leaves the quality alone.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.adultStatusText, this.mAdultStatus);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.qualityText, this.mSelectedQuality);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qualityButton, 3);
        sViewsWithIds.put(R.id.adultLockButton, 4);
        sViewsWithIds.put(R.id.pinButton, 5);
    }
}
