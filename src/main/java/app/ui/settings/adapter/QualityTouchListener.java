/*
 * Handles a touch on one row of the quality list. On a press it marks the settings as changed and
 * closes the dialog if this row is already the selected one. The dialog is reached through the
 * adapter's item-touch listener.
 */
package app.ui.settings.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.settings.SettingsVM;
import timber.log.Timber;
import com.welvania.iptv.ui.view.settings.dialog.QualityDialog;

public final class QualityTouchListener implements View.OnTouchListener {
    public final QualityAdapter adapter;
    public final int position;

    public QualityTouchListener(QualityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (Timber.treeCount() > 0) {
                Timber.d("touched " + position);
            }
            // The cast throws ClassCastException if the adapter's touch listener is not a
            // QualityDialog.
            QualityDialog dialog = (QualityDialog) adapter.getOnItemTouchListener();
            if (Timber.treeCount() > 0) {
                Timber.d("ontt " + position);
            }
            ((SettingsVM) dialog.settingsVM.getValue()).settingsChanged.setValue("Changed");
            if (dialog.selectedIndex == position) {
                dialog.dismiss();
            }
        }

        // Passing the event to the view keeps its normal handling; a null view makes the event
        // count as consumed.
        return v == null ? true : v.onTouchEvent(event);
    }
}
