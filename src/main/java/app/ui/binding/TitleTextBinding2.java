/*
 * Binds one string to a text view inside a root ConstraintLayout: setText records it through the
 * base class and raises bit 1, and executeBindings writes the inherited text field whenever bit 1
 * or the invalidateAll bit 4 is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;

public class TitleTextBinding2 extends TitleTextBinding {

    public long dirtyFlags = -1L;

    public TitleTextBinding2(final DataBindingComponent bindingComponent, final View view) {
        // With no include or id map, both slots, root 0 and text view 1, are filled from the
        // layout's binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TitleTextBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] views) {
        super(bindingComponent, view, 0,
                (ConstraintLayout) views[0], (AppCompatTextView) views[1]
        );
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String text = this.text;
        // 0x5 is the setText bit 1 plus the invalidateAll bit 4; after invalidateAll alone the
        // flags are 4, and the current text, even null, is written.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public void setText(final String text) {
        // The base setter runs before the bit is raised, so the value is in place when the rebind
        // pass reads it.
        super.setText(text);
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 4, which the 0x5 mask covers, so the next pass writes the
            // text.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
