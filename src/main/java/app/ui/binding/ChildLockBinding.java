package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the general settings layout: the quality, adult lock and PIN buttons, with the adult
 * status and the selected quality shown beside them.
 */
public abstract class ChildLockBinding extends ViewDataBinding {
    public final AppCompatButton qualityButton;
    public final AppCompatButton adultLockButton;
    public final AppCompatButton pinButton;
    @Nullable
    public String mAdultStatus;
    @Nullable
    public String mSelectedQuality;

    public ChildLockBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton qualityButton,
            AppCompatButton adultLockButton, AppCompatButton pinButton) {
        super(bindingComponent, root, localFieldCount);
        this.qualityButton = qualityButton;
        this.adultLockButton = adultLockButton;
        this.pinButton = pinButton;
    }

    public abstract void setAdultStatus(@Nullable String adultStatus);

    public abstract void setSelectedQuality(@Nullable String selectedQuality);
}
