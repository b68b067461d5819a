package app.settings.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.welvania.iptv.ui.view.settings.SettingsFragment;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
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
            // The work passed to launch runs on the fragment's lifecycle scope with the main
            // dispatcher, so it is tied to the fragment's lifecycle.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(f);
            BuildersKt.launch(
                    scope,
                    Dispatchers.getMain(),
                    CoroutineStart.DEFAULT,
                    (coroutineScope, continuation) -> Unit.INSTANCE
            );
        }
    }
}
