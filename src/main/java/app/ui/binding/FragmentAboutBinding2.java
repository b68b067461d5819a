/*
 * Copies six device details into the about page's text views. setDeviceInfo stores the object and
 * raises bit 1, and invalidateAll sets the flags to 2; both schedule a rebind. executeBindings
 * then takes and clears the flags under the lock and, when the info is not null, writes the MAC
 * address, serial number, manufacturer, model, OS and version name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.device.DeviceInfo;

import com.rediptv.plus.R;

/**
 * Binds the about page: the device info's fields go to the text views tagged 1 to 6 (dirty bit 1,
 * 2 = invalidate all).
 */
public class FragmentAboutBinding2 extends FragmentAboutBinding {
    @NonNull
    public final View mboundView0;
    public final AppCompatTextView tvMac;
    public final AppCompatTextView tvSerial;
    public final AppCompatTextView tvManufacturer;
    public final AppCompatTextView tvModel;
    public final AppCompatTextView tvOs;
    public final AppCompatTextView tvVersion;
    public long mDirtyFlags = -1L;

    public FragmentAboutBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, all filled from the layout's binding tags: slot 0 is the root and slots 1
        // to 6 are the text views, in the order they are read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentAboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        // Each setTag(null) removes a view's layout binding tag once that view has been captured
        // into its field.
        this.mboundView0.setTag(null);
        this.tvMac = (AppCompatTextView) bindings[1];
        this.tvMac.setTag(null);
        this.tvSerial = (AppCompatTextView) bindings[2];
        this.tvSerial.setTag(null);
        this.tvManufacturer = (AppCompatTextView) bindings[3];
        this.tvManufacturer.setTag(null);
        this.tvModel = (AppCompatTextView) bindings[4];
        this.tvModel.setTag(null);
        this.tvOs = (AppCompatTextView) bindings[5];
        this.tvOs.setTag(null);
        this.tvVersion = (AppCompatTextView) bindings[6];
        this.tvVersion.setTag(null);
        // Registering under R.id.dataBinding lets DataBindingUtil return this binding for the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setDeviceInfo(@Nullable DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
            // Clearing the flags inside the lock means that a setter running during this pass
            // raises its bit again and gets a later pass, instead of its change being lost.
            this.mDirtyFlags = 0L;
        }
        DeviceInfo deviceInfo = this.mDeviceInfo;
        // With a null device info nothing is written, so the views keep whatever text they last
        // showed. For example, flags of 2 from the constructor with no info set leave all six
        // views untouched.
        if ((dirtyFlags & 3L) != 0L && deviceInfo != null) {
            TextViewBindingAdapter.setText(this.tvMac, deviceInfo.macAddress);
            TextViewBindingAdapter.setText(this.tvSerial, deviceInfo.serialNumber);
            TextViewBindingAdapter.setText(this.tvManufacturer, deviceInfo.getManufacturer());
            TextViewBindingAdapter.setText(this.tvModel, deviceInfo.getModel());
            TextViewBindingAdapter.setText(this.tvOs, deviceInfo.getOs());
            TextViewBindingAdapter.setText(this.tvVersion, deviceInfo.getVersionName());
        }
    }
}
