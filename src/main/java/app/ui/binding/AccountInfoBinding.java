/*
 * Fills the account screen's text views from five inputs: device info, start and end display
 * strings, access info and a months string. The constructor maps the layout's views into an array,
 * hands the typed views to the base class, tags the root and requests a first full bind.
 * executeBindings copies and clears the dirty bits under the lock and derives user name, email,
 * the joined date range, and the first package's status and expiry. It then writes each group of
 * views only when one of that group's bits or the full-invalidate bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.model.device.DeviceInfo;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.access.AccessInfo;

import java.util.List;

/**
 * Binds the account screen. Dirty bits: 1 device info, 2 start date, 4 access info, 8 end date, 16 months, 32
 * full invalidate, which every mask below includes.
 */
public class AccountInfoBinding extends AccountInfoRootBinding {
    /**
     * Filled in the static block; it tells mapBindings which array slot, 7 through 21, each listed
     * view ID goes into.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
        public final ConstraintLayout mboundView0;

    public AccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Indices run from 0 to 21; the private constructor casts each slot to the view type its
        // base-class parameter expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIndexes));
    }

    private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters; a slot in the wrong
        // place either makes its cast throw ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[21], (ConstraintLayout) bindings[19], (AppCompatEditText) bindings[20], (Guideline) bindings[7], (Guideline) bindings[10], (Guideline) bindings[9], (Guideline) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14]);
        // All bits are set first; invalidateAll below then replaces them with the full-invalidate
        // bit alone.
        this.dirtyFlags = -1;
        this.tvUserName.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.tvEmail.setTag((Object) null);
        this.tvPackage.setTag((Object) null);
        this.tvActivation.setTag((Object) null);
        this.tvStatus.setTag((Object) null);
        this.tvExpireDate.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Placed between the start and end strings when the date range is built in executeBindings.
     */
    public static String getSeparator() {
        return " - ";
    }

    /**
     * A package whose status equals this code is shown as active.
     */
    public static String getActiveCode() {
        return "1";
    }

    public static String getActiveLabel() {
        return "Active";
    }

    public static String getInactiveLabel() {
        return "Deactive";
    }

    /**
     * Assigns rather than ORs, so any pending single bits are dropped; bit 32 is part of every
     * mask in executeBindings, so all views still rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String userName;
        String email;
        String status;
        String expire;
        synchronized (this) {
            // Copying and zeroing under the same lock that invalidateAll uses means a change made
            // while views are being written sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceInfo deviceInfo = this.mDeviceInfo;
        String version = this.startDisplay;
        AccessInfo accessInfo = this.accessInfo;
        String mac = this.endDisplay;
        String sn2 = this.durationMonths;
        // With bit 1 or 32 set and no device info, both strings stay null and the two views are
        // set to null below.
        if ((dirtyFlags & 33) != 0 && deviceInfo != null) {
            userName = deviceInfo.userName;
            email = deviceInfo.email;
        } else {
            email = null;
            userName = null;
        }
        // Example: start "A" and end "B" give "A - B".
        String sn = (dirtyFlags & 42) != 0 ? version + getSeparator() + mac : null;
        long packageFlags = dirtyFlags & 36;
        if (packageFlags != 0) {
            List<AccessInfo.Package> packages = null;
            if (accessInfo != null) {
                packages = accessInfo.packages;
            }
            AccessInfo.Package trialPackage = null;
            if (packages != null) {
                // Only the first package is read; a null or empty list leaves status and expiry
                // null.
                trialPackage = packages.size() <= 0 ? null : packages.get(0);
            }
            String packageStatus;
            if (trialPackage != null) {
                packageStatus = trialPackage.status;
                expire = trialPackage.expireDate;
            } else {
                packageStatus = null;
                expire = null;
            }
            // Example: status "1" gives "Active", while "0" or a null status gives "Deactive", so
            // status is never null whenever bit 4 or 32 is set.
            boolean isActivation = packageStatus != null ? packageStatus.equals(getActiveCode()) : false;
            if (packageFlags != 0) {
                dirtyFlags |= isActivation ? 128 : 64;
            }
            status = isActivation ? getActiveLabel() : getInactiveLabel();
        } else {
            expire = null;
            status = null;
        }
        // Each view group is written only when its own input bit or bit 32 is set, so a change to
        // one input leaves the other groups untouched.
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.tvUserName, userName);
            TextViewBindingAdapter.setText(this.tvEmail, email);
        }
        if ((dirtyFlags & 42) != 0) {
            // tvPackage gets the joined start and end dates, and tvStatus below the months.
            TextViewBindingAdapter.setText(this.tvPackage, sn);
        }
        if ((dirtyFlags & 36) != 0) {
            TextViewBindingAdapter.setText(this.tvActivation, status);
            TextViewBindingAdapter.setText(this.tvExpireDate, expire);
        }
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, sn2);
        }
    }

    static {
        // Runs once at class load, before any constructor can pass viewIndexes to mapBindings.
        viewIndexes.put(R.id.gl_language, 7);
        viewIndexes.put(R.id.gl_right, 8);
        viewIndexes.put(R.id.gl_network_up, 9);
        viewIndexes.put(R.id.gl_network_down, 10);
        viewIndexes.put(R.id.textView4, 11);
        viewIndexes.put(R.id.tv_package, 12);
        viewIndexes.put(R.id.tv_duration, 13);
        viewIndexes.put(R.id.tv_start_expire_date, 14);
        viewIndexes.put(R.id.status_header, 15);
        viewIndexes.put(R.id.mac_header, 16);
        viewIndexes.put(R.id.serial_number_header, 17);
        viewIndexes.put(R.id.textView32, 18);
        viewIndexes.put(R.id.constraintlayout_user, 19);
        viewIndexes.put(R.id.edittext_user_code, 20);
        viewIndexes.put(R.id.btn_connect, 21);
    }
}
