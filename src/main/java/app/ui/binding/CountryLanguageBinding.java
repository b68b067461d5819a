/*
 * Binds one grid item to a country-and-language entry by showing the entry's name in the item's
 * text view. Bit 1 marks a new entry from setCountryLanguage and bit 2 a full invalidate;
 * executeBindings rebinds the text when either is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.contentindex.ContentIndex;

public class CountryLanguageBinding extends CountryLanguageItemBindingBase {
    /**
     * Pending-change bits; outside the constructor they are read and changed only under this
     * object's lock.
     */
    public long mDirtyFlags;

    public CountryLanguageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no ID map: slot 0 is the root layout and slot 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CountryLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        this.textView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Inflates item_grid_language into its binding. */
    public static CountryLanguageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_language, root, attachToRoot, null);
    }

    /**
     * ORs in bit 1 so a pending full invalidate is kept, then asks for a rebind.
     */
    @Override
    public void setCountryLanguage(ContentIndex.CountryAndLanguage countryLanguage) {
        this.countryLanguage = countryLanguage;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    /**
     * Replaces all bits with 2, which falls inside the mask 3 used in executeBindings.
     */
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a set made during binding schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentIndex.CountryAndLanguage countryAndLanguage = this.countryLanguage;
        String countryStr = null;
        // Example: bit 2 alone with no entry set leaves countryStr null, and the text view is set
        // to null.
        if ((dirtyFlags & 3) != 0 && countryAndLanguage != null) {
            countryStr = countryAndLanguage.name;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, countryStr);
        }
    }
}
