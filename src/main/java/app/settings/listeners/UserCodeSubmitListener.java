/*
 * Checks the user code typed into codeInput on each click and, if it passes, hands it with the
 * stored Intent to the fragment's activate. Blank input gives the can-not toast, 1 to 9 characters
 * give the should-digit toast, and 10 or more start activation.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import app.ui.binding.AccountInfoRootBinding;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.UserSettingsFragment;
import kotlin.text.StringsKt;

/**
 * Kullanıcı kodu input ve dinleyici modülü...
 */
public final class UserCodeSubmitListener implements View.OnClickListener {

    public static String shouldDigitMessageExpr() {
        return "requireContext().getStri\u2026ng.usercode_should_digit)";
    }

    public static String outerFragmentKey() {
        return "this$0";
    }

    public static String cannotMessageExpr() {
        return "requireContext().getStri\u2026.string.usercode_can_not)";
    }

    public static String intentKey() {
        return "$intent";
    }

    public final UserSettingsFragment fragment;
    public final Intent intent;

    public UserCodeSubmitListener(UserSettingsFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        // input al
        String code =
                String.valueOf(((AccountInfoRootBinding) fragment.binding).codeInput.getText());

        // Empty or blank input shows the can-not toast and
        // stops.
        boolean bad = code.length() == 0 || StringsKt.isBlank(code);

        if (bad) {

            String msg = fragment.requireContext().getString(R.string.usercode_can_not);

            ViewUtils.showToast(fragment, msg);

            return;
        }

        // uzunluk >= 10 → activation
        int len = code.length();
        // The length counts raw characters, untrimmed and not checked for digits: "12345" gets the
        // should-digit toast, "1234567890" activates, and " 123456789" also reaches activate.
        boolean longEnough = len >= 10;

        if (longEnough) {

            // The intent given at construction is passed through unchanged.
            fragment.activate(code, intent);

            return;
        }

        String msg = fragment.requireContext().getString(R.string.usercode_should_digit);

        ViewUtils.showToast(fragment, msg);
    }
}
