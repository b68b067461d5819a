/*
 * Binds the settings menu layout. It maps four views into slots and hands the frame container, the
 * menu list and the heading text to SettingsMenuBinding2; the root itself is kept as mboundView0.
 * There are no variables, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

public class SettingsMenuBinding3 extends SettingsMenuBinding2 {

    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SettingsMenuBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, found by its tag; slots 1 to 3 come from the id map below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SettingsMenuBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (container) is cast to FrameLayout, slot 2 to ListView and slot 1 to
        // AppCompatTextView, in the order the parent constructor takes them.
        super(bindingComponent, root, 0, (FrameLayout)bindings[3], (ListView)bindings[2], (AppCompatTextView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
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
            // Bit 1 keeps hasPendingBindings true until the next pass.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.lv_settingsMenu, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
}
