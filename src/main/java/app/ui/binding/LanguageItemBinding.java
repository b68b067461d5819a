/*
 * Binds one language row. setLanguage stores a DralatraLanguage and flags it, and the next rebind
 * copies the language's name into nameView. Views are found by layout tags alone, with no id map
 * and no includes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;

public class LanguageItemBinding extends LanguageItemBindingBase {

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 2.
     */
    public long mDirtyFlags = -1L;

    public LanguageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the name text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[1]);
        this.rootLayout.setTag((Object)null);
        this.nameView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /** Inflates item_vod_language into its binding. */
    public static LanguageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal's generic return is inferred as LanguageItemBinding, so any other
        // binding class for item_vod_language fails here with a ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_vod_language, root, attachToRoot, null);
    }

    @Override
    public void setLanguage(DralatraLanguage language) {
        this.language = language;
        synchronized (this) {
            // ORed in, so a full-rebind bit that is already set stays set.
            this.mDirtyFlags |= 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String value = null;
        DralatraLanguage language = this.language;
        long dirtyFlags2 = dirtyFlags & 3L;
        // A null language still counts as a change: value stays null and null is passed to the
        // text view.
        if (dirtyFlags2 != 0L && language != null) {
            value = language.name;
        }

        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.nameView, value);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 2 marks a full rebind, and executeBindings() treats it like a language change through mask 3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
