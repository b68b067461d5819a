/*
 * Holds the mobile page's three views, the QR image and two text lines, as final fields for
 * subclasses that build the binding. No data is bound at this level.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the mobile page: the device QR code, make and model.
 */
public abstract class FragmentMobileBinding extends ViewDataBinding {
    public final AppCompatImageView ivQrCode;
    public final AppCompatTextView tvManufacturer;
    public final AppCompatTextView tvModel;

    /**
     * Passes the shared binding arguments up to ViewDataBinding and stores the three views exactly
     * as given.
     */
    public FragmentMobileBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivQrCode,
            AppCompatTextView tvManufacturer, AppCompatTextView tvModel) {
        super(bindingComponent, root, localFieldCount);
        this.ivQrCode = ivQrCode;
        this.tvManufacturer = tvManufacturer;
        this.tvModel = tvModel;
    }
}
