/*
 * Rebuilds the settings menu whenever the observed Boolean changes: the fragment's settingsMenu is
 * regenerated, and a new SettingsMenuAdapter over it replaces the list's adapter. The Boolean is
 * only cast and unboxed, so its value does not affect the result.
 */
package app.settings.listeners;

import app.ui.settings.adapter.SettingsMenuAdapter;
import app.ui.binding.SettingsMenuBinding2;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.welvania.iptv.ui.view.settings.SettingsFragment;

/**
 * Settings menü verisi değişince menüyü yeniden kuran sınıf
 */
public final class SettingsMenuObserver implements Observer {

    public static String settingsMenuKey() {
        return "settingsMenu";
    }

    public static String outerFragmentKey() {
        return "this$0";
    }

    public static String requireContextExpr() {
        return "requireContext()";
    }

    public static String itKey() {
        return "it";
    }

    public final SettingsFragment fragment;

    public SettingsMenuObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SettingsFragment f = fragment;
        Boolean bool = (Boolean) o;
        bool.booleanValue();

        // The menu is assigned before the adapter is built, so the adapter and
        // SettingsMenuItemClickListener's position lookups both read the new list.
        f.settingsMenu = f.buildSettingsMenu();

        Context context = f.requireContext();

        SettingsMenuAdapter adapter =
                new SettingsMenuAdapter(context, f.settingsMenu);

        ((SettingsMenuBinding2) f.binding).menuList.setAdapter(adapter);
    }
}
