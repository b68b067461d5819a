/*
 * Binds a DeviceInfo to the login layout by writing its MAC address and serial number into two
 * text views whenever the dirty flags call for it. The public constructor maps an eight-slot view
 * array, and the private one passes typed views to FragmentLoginBinding and starts a full rebind.
 * executeBindings takes and clears the flags under the lock, then reads deviceCode outside it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.device.DeviceInfo;

import com.rediptv.plus.R;

public class FragmentLoginBinding2 extends FragmentLoginBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        // Slots 1 and 2 are absent here; mapBindings fills them from the binding tags on the MAC
        // and serial text views, and the constructor then clears those tags.
        viewIdMap.put(R.id.user_code, 3);
        viewIdMap.put(R.id.connect, 4);
        viewIdMap.put(R.id.tv_mac_static, 5);
        viewIdMap.put(R.id.tv_serial_static, 6);
        viewIdMap.put(R.id.iv_qr_code, 7);
    }

    public FragmentLoginBinding2(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, null, viewIdMap));
    }

    // Receives the views mapped by the public constructor.
    private FragmentLoginBinding2(DataBindingComponent component, View rootView, Object[] views) {
        // Slot 4 is the connect button, slot 7 the QR image, slots 1 and 2 the MAC and serial
        // values, slots 5 and 6 their static labels, and slot 3 the user-code field.
        super(component, rootView, 0, (AppCompatButton) views[4], (AppCompatImageView) views[7], (AppCompatTextView) views[1], (AppCompatTextView) views[5], (AppCompatTextView) views[2], (AppCompatTextView) views[6], (AppCompatEditText) views[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find these two views.
        this.macAddress.setTag(null);
        this.serialNumber.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; after construction the flags go from -1 to 2, so the
            // first pass writes both texts.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        String macAddress;
        String serialNumber;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceInfo deviceInfo = this.deviceCode;
        // Mask 3 covers bit 1 and the full-rebind bit 2. For example, flags 2 give 2 & 3 = 2, so
        // both texts are read, and a null deviceCode writes null into both.
        if ((dirtyFlags & 3) != 0) {
            if (deviceInfo != null) {
                macAddress = deviceInfo.macAddress;
            } else {
                macAddress = null;
            }
            serialNumber = deviceInfo != null ? deviceInfo.serialNumber : null;
        } else {
            macAddress = null;
            serialNumber = null;
        }
        // In a pass with flags 0 neither text view is touched, so each keeps its current text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.macAddress, macAddress);
            TextViewBindingAdapter.setText(this.serialNumber, serialNumber);
        }
    }
}
