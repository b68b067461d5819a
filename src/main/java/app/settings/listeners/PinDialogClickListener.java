/*
 * Opens the child-lock PIN dialog: the keyboard goes on tvPin, the container turns black, the
 * child-lock title is set and etPin gets a PinVerifyTextWatcher, which checks the stored PIN and
 * leads on to the new-PIN dialog.
 */
package app.settings.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DialogHost;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.GeneralSettingsFragment;

/**
 * PIN dialog'unu açan tıklama dinleyicisi
 */
public final class PinDialogClickListener implements View.OnClickListener {

    public static String outerFragmentKey() {
        return "this$0";
    }

    public static String tvPinBindingKey() {
        return "dialog.binding.tvPin";
    }

    public final GeneralSettingsFragment fragment;

    public PinDialogClickListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DialogHost dialog = ViewUtils.createPinDialog(fragment);

        AppCompatTextView tv = dialog.binding.tvPin;

        ViewUtils.showKeyboard(tv);

        int color = fragment.getResources().getColor(R.color.black, null);
        dialog.binding.container.setBackgroundColor(color);

        String title = fragment.requireContext().getString(R.string.enter_child_lock_password);
        dialog.binding.setTitle(title);

        // Each click builds a new dialog and a new watcher bound to that dialog, so the watcher
        // dismisses exactly the dialog it was attached to.
        dialog.binding.etPin.addTextChangedListener(
                new PinVerifyTextWatcher(fragment, dialog)
        );
    }
}
