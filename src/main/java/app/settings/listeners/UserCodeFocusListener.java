/*
 * Swaps the background of the user settings input container as focus changes: the input-focus
 * drawable while focused, selector_text_frame otherwise. Each change loads the drawable anew
 * through ContextCompat, and requireContext throws if the fragment is not attached.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.ui.binding.AccountInfoRootBinding;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.UserSettingsFragment;

/**
 * Giriş alanının arka planını odağa göre değiştiren küçük kod
 */
public final class UserCodeFocusListener implements View.OnFocusChangeListener {

    public static String outerFragmentKey() {
        return "this$0";
    }

    public final UserSettingsFragment fragment;

    public UserCodeFocusListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // inputContainer -> focused background
            ViewGroup container = ((AccountInfoRootBinding) fragment.binding).inputContainer;

            Context ctx = fragment.requireContext();
            // Both branches change only inputContainer, not the view passed in, so the whole frame
            // shows the focus state reported to this listener.
            int focusId = R.drawable.ic_settings_usercode_input_focus;

            container.setBackground(ContextCompat.getDrawable(ctx, focusId));

        } else {
            // normal background
            ViewGroup container = ((AccountInfoRootBinding) fragment.binding).inputContainer;

            Context ctx = fragment.requireContext();
            int normalId = R.drawable.selector_text_frame;

            container.setBackground(ContextCompat.getDrawable(ctx, normalId));
        }
    }
}
