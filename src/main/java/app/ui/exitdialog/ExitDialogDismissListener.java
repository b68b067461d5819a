/*
 * Click handler that only dismisses the held dialog on any click. Unlike ExitAppClickListener, it
 * leaves the activity and its task running.
 */
package app.ui.exitdialog;

import android.view.View;

import com.welvania.iptv.ui.view.diaolog.ExitDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogDismissListener implements View.OnClickListener {

    public final ExitDialog dialog;

    public ExitDialogDismissListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ExitDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }
}
