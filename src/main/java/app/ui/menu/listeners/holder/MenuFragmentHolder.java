package app.ui.menu.listeners.holder;

import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.menu.MenuFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a MenuFragment reference; null is rejected at construction. The menu layout's sections
 * call its open methods, each of which opens its screen.
 */
public final class MenuFragmentHolder {

    public final MenuFragment fragment;

    public MenuFragmentHolder(MenuFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    public void openTv() {
        ViewUtils.navigate(fragment, R.id.action_menuFragment_to_tvFragment);
    }

    public void openVod() {
        ViewUtils.navigate(fragment, R.id.vodFragment);
    }

    public void openSeries() {
        ViewUtils.navigate(fragment, R.id.seriesFragment);
    }

    public void openKids() {
        ViewUtils.navigate(fragment, R.id.kidsFragment);
    }

    public void openSettings() {
        ViewUtils.navigate(fragment, R.id.settingsFragment);
    }

    public void openAdult() {
        ViewUtils.navigate(fragment, R.id.adultLiveFragment);
    }
}
