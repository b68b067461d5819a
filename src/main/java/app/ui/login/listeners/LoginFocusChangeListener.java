/*
 * Swaps the user code field's background as focus moves: the focused-input drawable while it has
 * focus, the text-frame selector otherwise. Both drawables are loaded on each change through
 * requireContext, so the fragment must be attached whenever focus changes.
 */
package app.ui.login.listeners;

import app.ui.binding.FragmentLoginBinding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import androidx.core.content.ContextCompat;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFocusChangeListener implements View.OnFocusChangeListener {

    public final LoginFragment fragment;

    public LoginFocusChangeListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        LoginFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            EditText editText = ((FragmentLoginBinding) this$0.getBinding()).userCode;
            Context context = this$0.requireContext();
            int i = R.drawable.ic_settings_usercode_input_focus;
            editText.setBackground(ContextCompat.getDrawable(context, i));
            return;
        }
        EditText editText2 = ((FragmentLoginBinding) this$0.getBinding()).userCode;
        Context context2 = this$0.requireContext();
        int i2 = R.drawable.selector_text_frame;
        editText2.setBackground(ContextCompat.getDrawable(context2, i2));
    }
}
