/*
 * Saves a new adult PIN typed into a PIN dialog. Once the field holds exactly four characters, the
 * text is JSON-encoded as a string and written under "adult_pin", the dialog is dismissed and a
 * toast shows the new PIN.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import app.prefs.PrefsUtils;
import app.support.CollectionUtils;
import app.util.DialogHost;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.GeneralSettingsFragment;

import kotlinx.serialization.json.Json;

/**
 * Yeni pini kaydeden küçük kod
 */
public final class NewPinTextWatcher implements TextWatcher {

    public static String separatorExpr() {
        return ": ";
    }

    public static String requireContextExpr() {
        return "requireContext()";
    }

    public static String adultPinKey() {
        return "adult_pin";
    }

    public final GeneralSettingsFragment fragment;
    public final DialogHost dialog;

    public NewPinTextWatcher(GeneralSettingsFragment fragment,
                             DialogHost dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String pin = String.valueOf(s);

        // 4 hane girilince pin kaydedilir
        if (pin.length() == 4) {

            Context ctx = fragment.requireContext();

            SharedPreferences prefs = PrefsUtils.getPrefs(ctx);

            Json json = PrefsUtils.json;

            // The PIN is encoded with the same Json and String type that PinVerifyTextWatcher
            // decodes with, so a PIN saved here compares equal there.
            String encodedStr =
                    CollectionUtils.encodeValue(String.class, json.getSerializersModule(), json, pin);

            CollectionUtils.putString(prefs, adultPinKey(), encodedStr);

            // The dialog is dismissed before the toast, and the toast text comes from
            // requireContext, which throws if the fragment is no longer attached.
            dialog.dialog.dismiss();

            String toastMsg =
                    fragment.requireContext().getString(R.string.new_pin) + separatorExpr() + pin;

            ViewUtils.showToast(fragment, toastMsg);
        }
    }
}
