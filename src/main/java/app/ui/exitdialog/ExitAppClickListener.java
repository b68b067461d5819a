/*
 * Click handler that closes the app's task: any click fetches the held dialog's activity and calls
 * finishAffinity, finishing that activity and those below it in the task that share its affinity.
 */
package app.ui.exitdialog;

import android.view.View;

import com.welvania.iptv.ui.view.diaolog.ExitDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppClickListener implements View.OnClickListener {
    public final ExitDialog dialog;

    public ExitAppClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ExitDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requireActivity().finishAffinity();
    }
}
