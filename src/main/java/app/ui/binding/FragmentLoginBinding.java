/*
 * Holds the login screen's bound DeviceInfo together with its connect button, QR image, MAC and
 * serial text views and user-code field. The two label views passed to the constructor are
 * accepted but not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.data.device.DeviceInfo;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    /**
     * FragmentLoginBinding2.executeBindings reads this for the MAC address and serial number
     * texts; a null value clears both.
     */
    public DeviceInfo deviceCode;

    public final AppCompatButton connect;

    public final AppCompatImageView ivQrCode;

    public final AppCompatTextView macAddress;

    public final AppCompatTextView serialNumber;

    public final AppCompatEditText userCode;

    public FragmentLoginBinding(Object component, View rootView, int viewCount, AppCompatButton connect,
                                AppCompatImageView ivQrCode, AppCompatTextView macAddress, AppCompatTextView macLabel,
                                AppCompatTextView serialNumber, AppCompatTextView serialLabel,
                                AppCompatEditText userCode) {
        super(component, rootView, viewCount);
        this.connect = connect;
        this.ivQrCode = ivQrCode;
        this.macAddress = macAddress;
        this.serialNumber = serialNumber;
        this.userCode = userCode;
    }
}
