package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the settings layout: the menu list and the container the chosen settings page fills.
 */
public abstract class SettingsMenuBinding2 extends ViewDataBinding {
    public final FrameLayout container;
    public final ListView menuList;
    public final AppCompatTextView textView;

    public SettingsMenuBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
            ListView menuList, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.menuList = menuList;
        this.textView = textView;
    }
}
