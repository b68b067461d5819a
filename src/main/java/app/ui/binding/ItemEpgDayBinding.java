/*
 * Holds one EPG day row's container and label view plus the day string, and inflates item_epg_day
 * through the data binding library so that the layout's concrete binding is created. setDay is
 * abstract, so how the day reaches dayText is up to that subclass; getDay returns whatever mDay
 * holds, which is null unless set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Base of the item_epg_day binding. One day of the EPG day list: its label.
 */
public abstract class ItemEpgDayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dayText;
    @Nullable
    protected String mDay;

    public ItemEpgDayBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatTextView dayText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.dayText = dayText;
    }

    @Nullable
    public String getDay() {
        return this.mDay;
    }

    public abstract void setDay(@Nullable String day);

    @NonNull
    public static ItemEpgDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component; when attachToParent is true, the inflated row is added
        // to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_epg_day, parent, attachToParent, null);
    }
}
