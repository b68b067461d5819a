package app.util;

import android.app.Dialog;

import app.ui.binding.PinInputBindingBase;

/** The PIN dialog: the dialog itself and the binding of its dialog_pin layout. */
public final class DialogHost {
    public final Dialog dialog;
    public final PinInputBindingBase binding;

    public DialogHost(Dialog dialog, PinInputBindingBase binding) {
        this.dialog = dialog;
        this.binding = binding;
    }
}
