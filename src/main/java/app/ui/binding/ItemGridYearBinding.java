/*
 * Two-slot view array from mapBindings: slot 0 is the root layout and slot 1 the year text view,
 * both found by binding tags, so no id map is passed. setYear and invalidateAll only set flags and
 * schedule a pass; the text itself changes later, in executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;

/**
 * Binds one DralatraYear to its year text view. Bit 1 marks a new year and bit 2 a full rebind.
 */
public class ItemGridYearBinding extends YearItemBinding {
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public ItemGridYearBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, null));
    }

    // Receives the views mapped by the public constructor.
    private ItemGridYearBinding(DataBindingComponent component, View rootView, Object[] views) {
        super(component, rootView, 0, (ConstraintLayout) views[0], (AppCompatTextView) views[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.yearText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Inflates item_grid_year into its binding. */
    public static ItemGridYearBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Casts whatever YearItemBinding.inflate returns, so a ClassCastException follows if that
        // object is not an ItemGridYearBinding.
        return (ItemGridYearBinding) YearItemBinding.inflate(inflater, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setYear(DralatraYear year) {
        this.mYear = year;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 7 tells listeners registered on this binding about the change.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        String yearText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DralatraYear dralatraYear = this.mYear;
        // After setYear on clean flags, the flags are 1 and 1 & 3 = 1, so the year string is
        // written; a null year writes null, which clears the text.
        if ((dirtyFlags & 3) == 0 || dralatraYear == null) {
            yearText = null;
        } else {
            yearText = dralatraYear.year;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.yearText, yearText);
        }
    }
}
