/*
 * Validates the user code typed on the login screen when the button is clicked, and only a passing
 * code reaches the fragment's activate together with the held intent. Empty or whitespace-only
 * text shows the can-not message. Shorter text shows the length message.
 */
package app.ui.login.listeners;

import app.ui.binding.FragmentLoginBinding;

import android.content.Intent;
import android.view.View;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.ViewUtils;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public final Intent intent;

    public LoginClickListener(LoginFragment loginFragment, Intent intent) {
        this.fragment = loginFragment;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(intent, "$intent");
        String obj = String.valueOf(((FragmentLoginBinding) this$0.getBinding()).userCode.getText());
        // isBlank already rejects empty text, so a text of only spaces such as "   " is refused
        // here rather than by the length check.
        if (!(obj.length() == 0) && !StringsKt.isBlank(obj)) {
            // Counts characters of any kind, with no digit check here. For example, an
            // 11-character code is refused, while a 12-character one goes to activate.
            if (obj.length() < 12) {
                String string = this$0.requireContext().getString(R.string.usercode_should_digit);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026ng.usercode_should_digit)");
                ViewUtils.showMessage(this$0, string);
                return;
            }
            this$0.activate(obj, intent);
            return;
        }
        String string2 = this$0.requireContext().getString(R.string.usercode_can_not);
        Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getStri\u2026.string.usercode_can_not)");
        ViewUtils.showMessage(this$0, string2);
    }
}
