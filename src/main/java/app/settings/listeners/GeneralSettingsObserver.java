/*
 * Refreshes the general settings fragment's quality choice each time the observed LiveData emits;
 * the value itself is ignored, so every emission, including a repeat of the same value, causes a
 * refresh.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;

import com.welvania.iptv.ui.view.settings.GeneralSettingsFragment;

/**
 * Veri değişimini gözeten dinleyici sınıfı
 */
public final class GeneralSettingsObserver implements Observer {

    public static String outerFragmentKey() {
        return "this$0";
    }

    public final GeneralSettingsFragment fragment;

    public GeneralSettingsObserver(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.updateQualityChoice();
    }
}
