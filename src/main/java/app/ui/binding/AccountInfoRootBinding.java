/*
 * Abstract data-binding base for the account screen. It holds the layout's views as public final
 * fields and the values to be shown in them, but it has no binding logic of its own. The views are
 * resolved elsewhere and handed to the constructor in a fixed order. A concrete subclass turns the
 * stored values into text.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.model.device.DeviceInfo;

import com.welvania.iptv.api.models.access.AccessInfo;

/**
 * Base for the account (user settings) layout: account, package dates and the activation code
 * entry. The values are set by AccessInfoObserver, which marks their dirty bits itself.
 */
public abstract class AccountInfoRootBinding extends ViewDataBinding {
    public final AppCompatButton btnConnect;
    public final ConstraintLayout inputContainer;
    public final AppCompatEditText codeInput;
    /**
     * Guidelines are layout anchors only; no value is bound to them.
     */
    public final Guideline glLanguage;
    public final Guideline glNetworkDown;
    public final Guideline glNetworkUp;
    public final Guideline glRight;
    public final AppCompatTextView tvActivation;
    public final AppCompatTextView macHeader;
    public final AppCompatTextView tvEmail;
    public final AppCompatTextView serialNumberHeader;
    public final AppCompatTextView tvExpireDate;
    public final AppCompatTextView tvPackage;
    public final AppCompatTextView statusHeader;
    /**
     * These two views keep generic ids; nothing in this class binds data to them.
     */
    public final AppCompatTextView textView32;
    public final AppCompatTextView textView4;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvUserName;
    public final AppCompatTextView tvDuration;
    public final AppCompatTextView tvPackageHeader;
    public final AppCompatTextView tvStartExpireDate;
    /**
     * Bound inputs. None of them is read or written in this class, so a concrete binding decides
     * how they reach the views.
     */
    public DeviceInfo mDeviceInfo;
    public AccessInfo accessInfo;
    /**
     * startDisplay and endDisplay are Strings, not dates, so any date formatting must happen
     * before they are assigned.
     */
    public String startDisplay;
    public String endDisplay;
    /**
     * durationMonths is also a String, so it is shown as given with no arithmetic or plural
     * handling here.
     */
    public String durationMonths;
    /**
     * Bit set of pending changes. This class never touches it, so whoever assigns the fields above
     * must also set the matching bit, or executeBindings will not pick up the change.
     */
    public long dirtyFlags;

    /**
     * Arguments after localFieldCount are positional and are stored unchanged. Passing two views
     * of the same type in swapped order would compile but bind the wrong view.
     */
    public AccountInfoRootBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnConnect,
            ConstraintLayout inputContainer, AppCompatEditText codeInput, Guideline glLanguage, Guideline glNetworkDown,
            Guideline glNetworkUp, Guideline glRight, AppCompatTextView tvActivation, AppCompatTextView macHeader,
            AppCompatTextView tvEmail, AppCompatTextView serialNumberHeader, AppCompatTextView tvExpireDate,
            AppCompatTextView tvPackage, AppCompatTextView statusHeader, AppCompatTextView textView32,
            AppCompatTextView textView4, AppCompatTextView tvStatus, AppCompatTextView tvUserName,
            AppCompatTextView tvDuration, AppCompatTextView tvPackageHeader, AppCompatTextView tvStartExpireDate) {
        // localFieldCount tells ViewDataBinding how many observable local fields it has to track.
        super(bindingComponent, root, localFieldCount);
        this.btnConnect = btnConnect;
        this.inputContainer = inputContainer;
        this.codeInput = codeInput;
        this.glLanguage = glLanguage;
        this.glNetworkDown = glNetworkDown;
        this.glNetworkUp = glNetworkUp;
        this.glRight = glRight;
        this.tvActivation = tvActivation;
        this.macHeader = macHeader;
        this.tvEmail = tvEmail;
        this.serialNumberHeader = serialNumberHeader;
        this.tvExpireDate = tvExpireDate;
        this.tvPackage = tvPackage;
        this.statusHeader = statusHeader;
        this.textView32 = textView32;
        this.textView4 = textView4;
        this.tvStatus = tvStatus;
        this.tvUserName = tvUserName;
        this.tvDuration = tvDuration;
        this.tvPackageHeader = tvPackageHeader;
        this.tvStartExpireDate = tvStartExpireDate;
    }
}
