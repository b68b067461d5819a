/*
 * Base class for a year grid item: it holds the root layout, the year text view and the bound
 * year, and inflates item_grid_year. Subclasses implement setYear, which is where the year reaches
 * the view; getYear returns the stored value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;

public abstract class YearItemBinding extends ViewDataBinding {
    public DralatraYear mYear;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView yearText;

    public YearItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout2, AppCompatTextView yearText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout2;
        this.yearText = yearText2;
    }

    public static YearItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast assumes the binding created for item_grid_year is a YearItemBinding.
        return (YearItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_year, root, attachToRoot, null);
    }

    public DralatraYear getYear() {
        return this.mYear;
    }

    public abstract void setYear(DralatraYear dralatraYear);
}
