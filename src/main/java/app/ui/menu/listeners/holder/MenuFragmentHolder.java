package app.ui.menu.listeners.holder;

import com.welvania.iptv.ui.view.menu.MenuFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a MenuFragment reference; null is rejected at construction.
 */
public final class MenuFragmentHolder {

    public final MenuFragment fragment;

    public MenuFragmentHolder(MenuFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
