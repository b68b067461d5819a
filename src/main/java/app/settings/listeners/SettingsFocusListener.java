package app.settings.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.welvania.iptv.ui.view.settings.SettingsFragment;
import com.welvania.iptv.ui.view.settings.SettingsFragment$onViewCreated$2$1;

import kotlinx.coroutines.Dispatchers;

/**
 * Settings sayfası için odak dinleyicisi
 */
public final class SettingsFocusListener implements View.OnFocusChangeListener {

    public static String outerFragmentKey() {
        return "this$0";
    }

    public final SettingsFragment fragment;

    public SettingsFocusListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SettingsFragment f = fragment;

        if (hasFocus) {
            // The work passed to X0 runs on the fragment's lifecycle scope with the main
            // dispatcher, so it is tied to the fragment's lifecycle.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(f);
            f1.n.q.a.e1.m.s1.a.X0(
                    scope,
                    Dispatchers.getMain(),
                    null,
                    new SettingsFragment$onViewCreated$2$1(null),
                    2,
                    null
            );
        }
    }
}
