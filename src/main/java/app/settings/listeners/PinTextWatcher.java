/*
 * Checks the adult-content PIN while it is typed into a dialog, comparing each new text with the
 * PIN stored as JSON in shared preferences. A match turns the adult switch on in the binding, the
 * view model and the preferences, then closes the dialog. A four-character mismatch closes the
 * dialog and shows a wrong-PIN message. Shorter input is left alone until more is typed.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ChildLockBinding;
import app.util.DialogHost;
import app.util.ViewUtils;
import app.util.PrefsJsonHelpers;
import app.prefs.PrefsUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.GeneralSettingsFragment;

import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;

public final class PinTextWatcher implements TextWatcher {
    private static final String ADULT_PIN = "adult_pin";
    private static final String IS_ADULT_ON = "is_adult_on";

    public final GeneralSettingsFragment settingsFragment;
    /**
     * Holder of the PIN dialog, which is dismissed on both a match and a four-character mismatch.
     */
    public final DialogHost adultPin;

    public PinTextWatcher(GeneralSettingsFragment settingsFragment, DialogHost adultPin) {
        this.settingsFragment = settingsFragment;
        this.adultPin = adultPin;
    }

    @Override
    public void afterTextChanged(Editable editablepassword) {
        String password = String.valueOf(editablepassword);
        Context context = settingsFragment.requireContext();
        SharedPreferences sharedPrefs = PrefsUtils.getPreferences(context);
        String storedPin = sharedPrefs.getString(ADULT_PIN, "");
        Json json = PrefsUtils.json;
        // The stored value is JSON-decoded before a case-insensitive compare. With a stored PIN of
        // 1234, typing 12 gives no match and length 2, so nothing happens; typing 1235 reaches the
        // mismatch branch.
        if (StringsKt.equals(password, (String) PrefsJsonHelpers.decodeFromString(String.class, json.getSerializersModule(), json, storedPin), true)) {
            ViewDataBinding binding = settingsFragment.binding;
            ((ChildLockBinding) binding).setAdultStatus(settingsFragment.requireContext().getString(R.string.on));
            Boolean adultOn = Boolean.TRUE;
            SharedPreferences prefs = PrefsUtils.getPreferences(settingsFragment.requireContext());
            // The flag is written JSON-encoded like the PIN, so readers must decode it with the
            // same Json instance.
            String encoded = PrefsJsonHelpers.encodeToString(boolean.class, json.getSerializersModule(), json, adultOn);
            PrefsJsonHelpers.putString(prefs, IS_ADULT_ON, encoded);
            // Setting true on the view model lets observers of password see the unlock.
            settingsFragment.getViewModel().password.setValue(adultOn);
            adultPin.dialog.dismiss();
        } else if (password.length() == 4) {
            // All four digits entered: re-read the stored PIN and reject a mismatch
            String currentPin = PrefsUtils.getPreferences(settingsFragment.requireContext()).getString(ADULT_PIN, "");
            if (!StringsKt.equals(password, (String) PrefsJsonHelpers.decodeFromString(String.class, json.getSerializersModule(), json, currentPin), true)) {
                adultPin.dialog.dismiss();
                ViewUtils.showMessage(settingsFragment, settingsFragment.requireContext().getString(R.string.wrong_pin));
            }
        }
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
