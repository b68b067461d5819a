/*
 * Handles clicks in the settings menu list. When the clicked title differs from the static
 * SettingsFragment.selectedCategory, the listener records the new category and position and opens
 * the matching screen. Titles are matched against string resources: four of them open a fragment
 * through openFragment, and the adult entry navigates with a navigation action.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.ui.settings.adapter.SettingsMenuAdapter;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.AboutFragment;
import com.welvania.iptv.ui.view.settings.GeneralSettingsFragment;
import com.welvania.iptv.ui.view.settings.MobileFragment;
import com.welvania.iptv.ui.view.settings.SettingsFragment;
import com.welvania.iptv.ui.view.settings.UserSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ayar menüsü tıklamalarını izleyen sınıf
 */
public final class SettingsMenuItemClickListener implements AdapterView.OnItemClickListener {

    public static String outerFragmentKey() {
        return "this$0";
    }

    public static String selectedMenuItemExpr() {
        return "settingsMenu[position]";
    }

    public static String settingsMenuKey() {
        return "settingsMenu";
    }

    public static String menuAdapterKey() {
        return "$menuAdapter";
    }

    public final SettingsFragment fragment;
    public final SettingsMenuAdapter menuAdapter;

    public SettingsMenuItemClickListener(SettingsFragment fragment,
                                         SettingsMenuAdapter menuAdapter) {
        this.fragment = fragment;
        this.menuAdapter = menuAdapter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Aynı öğeye tekrar tıklanınca bir şey yapılmaz
        boolean changed = !Intrinsics.areEqual(SettingsFragment.selectedCategory, fragment.settingsMenu.get(position));
        if (changed) {
            // Kategoriyi temizle, adapter yenile, yeni kategori belirle
            SettingsFragment.selectedCategory = "";
            menuAdapter.notifyDataSetChanged();

            String newCategory = fragment.settingsMenu.get(position);
            SettingsFragment.selectedCategory = newCategory;

            String title = fragment.settingsMenu.get(position);

            // Titles are compared against localized strings, so the menu entries must be built
            // from the same resources; a title that matches none opens nothing but still becomes
            // the selected category and position.
            if (Intrinsics.areEqual(title, fragment.getString(R.string.user_settings_))) {
                fragment.openFragment(new UserSettingsFragment());

            } else if (Intrinsics.areEqual(title, fragment.getString(R.string.general_settings))) {
                fragment.openFragment(new GeneralSettingsFragment());

            } else if (Intrinsics.areEqual(title, fragment.getString(R.string.about))) {
                fragment.openFragment(new AboutFragment());

            } else if (Intrinsics.areEqual(title, fragment.getString(R.string.mobile))) {
                fragment.openFragment(new MobileFragment());

            } else if (Intrinsics.areEqual(title, fragment.getString(R.string.adult))) {
                // Unlike the other entries, adult content is reached through a navigation action
                // from the settings fragment rather than through openFragment.
                ViewUtils.navigateTo$default(
                        fragment,
                        R.id.action_settingsFragment_to_adultVodFragment,
                        null, null, null, 14
                );
            }

            // The position is stored after the screen opens; selectedCategory is static and shared
            // by all SettingsFragment instances, while selectedCategoryPosition belongs to this
            // fragment.
            fragment.selectedCategoryPosition = position;
        }
    }
}
