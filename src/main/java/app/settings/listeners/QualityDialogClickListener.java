/*
 * Opens the stream quality picker: each click creates a new QualityDialog and shows it on the
 * general settings fragment's parent FragmentManager under the tag "dialog".
 */
package app.settings.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvania.iptv.ui.view.settings.GeneralSettingsFragment;
import com.welvania.iptv.ui.view.settings.dialog.QualityDialog;

/** Stream kalite dialog'unu açan küçük parça */
public final class QualityDialogClickListener implements View.OnClickListener {

    public static String parentFragmentManagerKey() {
        return "parentFragmentManager";
    }

    public static String outerFragmentKey() {
        return "this$0";
    }

    public static String dialogTag() {
        return "dialog";
    }

    public final GeneralSettingsFragment fragment;

    public QualityDialogClickListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DialogFragment dialog = new QualityDialog();

        FragmentManager manager = fragment.getParentFragmentManager();

        // getParentFragmentManager throws if the fragment is not attached, so a click reaching a
        // detached fragment fails before show runs.
        dialog.show(manager, dialogTag());
    }
}
