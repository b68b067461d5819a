package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the exit dialog's binding (layout dialog_exit): its yes and no buttons.
 */
public abstract class ExitDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton yesExitDialog;
    @NonNull
    public final AppCompatButton noExitDialog;

    public ExitDialogBinding(Object bindingComponent, View root, int localFieldCount,
                             AppCompatButton noExitDialog, AppCompatButton yesExitDialog) {
        super(bindingComponent, root, localFieldCount);
        this.noExitDialog = noExitDialog;
        this.yesExitDialog = yesExitDialog;
    }

    /** The binding of an inflated dialog_exit view. */
    public static ExitDialogBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
