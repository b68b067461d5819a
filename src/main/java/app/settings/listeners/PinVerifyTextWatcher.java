/*
 * Checks text typed into the child-lock PIN dialog against the PIN stored under "adult_pin". On a
 * match the dialog closes and a second PIN dialog opens; its NewPinTextWatcher saves the next four
 * characters as the new PIN. Four characters that do not match close the dialog with a wrong-PIN
 * toast.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import app.prefs.PrefsUtils;
import app.support.CollectionUtils;
import app.util.DialogHost;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.GeneralSettingsFragment;

import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;

/**
 * dialog için text değişim dinleyicisi modülü
 */
public final class PinVerifyTextWatcher implements TextWatcher {

    public static String requireContextExpr() {
        return "requireContext()";
    }

    public static String newPinDialogTvPinExpr() {
        return "newPinDialog.binding.tvPin";
    }

    public static String adultPinKey() {
        return "adult_pin";
    }

    public static String wrongPinMessageExpr() {
        return "requireContext().getString(R.string.wrong_pin)";
    }

    public final GeneralSettingsFragment fragment;
    public final DialogHost dialog;

    public PinVerifyTextWatcher(GeneralSettingsFragment fragment,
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

        Context ctx = fragment.requireContext();

        SharedPreferences prefs = PrefsUtils.getPrefs(ctx);

        // The stored PIN is read fresh from preferences on every keystroke, so a PIN saved by
        // NewPinTextWatcher applies from the next edit on.
        String stored = prefs.getString(adultPinKey(), "");

        Json json = PrefsUtils.json;

        Object saved = CollectionUtils.decodeValue(String.class, json.getSerializersModule(), json, stored);

        // The comparison ignores case and runs before any length check, so a match ends this
        // dialog at whatever length the stored PIN has: with "1234" stored, typing "1234" matches
        // and "12" does not.
        boolean ok = StringsKt.equals(pin, (String) saved, true);

        // doğru pin: yeni pin dialog'u açılır
        if (ok) {
            dialog.dialog.dismiss();

            // The new dialog is set up like the first one but titled new_pin, and its etPin gets a
            // NewPinTextWatcher bound to newPinDialog.
            DialogHost newPinDialog = ViewUtils.createPinDialog(fragment);

            AppCompatTextView tv = newPinDialog.binding.tvPin;

            ViewUtils.showKeyboard(tv);

            int token = fragment.getResources()
                    .getColor(R.color.black, null);
            newPinDialog.binding.container
                    .setBackgroundColor(token);

            String title = fragment.getString(R.string.new_pin);

            newPinDialog.binding.setTitle(title);

            newPinDialog.binding.etPin
                    .addTextChangedListener(
                            new NewPinTextWatcher(fragment, newPinDialog)
                    );

            return;
        }

        // 4 hane girilip pin tutmazsa dialog kapanır
        if (pin.length() == 4) {
            Context ctx1 = fragment.requireContext();
            String stored1 = PrefsUtils.getPrefs(ctx1).getString(adultPinKey(), "");

            saved = CollectionUtils.decodeValue(String.class, json.getSerializersModule(), json, stored1);

            boolean wrongMatch = StringsKt.equals(pin, (String) saved, true);

            if (!wrongMatch) {

                dialog.dialog.dismiss();

                String msg =
                        fragment.requireContext().getString(R.string.wrong_pin);

                ViewUtils.showToast(fragment, msg);
            }
        }
    }
}
