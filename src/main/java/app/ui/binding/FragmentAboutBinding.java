/*
 * Abstract base for the about page's binding. It holds the device info that subclasses write into
 * views, readable through getDeviceInfo and set through the subclass's setter, which also
 * schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.data.device.DeviceInfo;

/**
 * Base for the about page, which shows the device info.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
    @Nullable
    public DeviceInfo mDeviceInfo;

    public FragmentAboutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);
}
