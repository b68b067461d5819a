package app.ui.settings.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.settings.SettingsVM;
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
        // Only ACTION_DOWN is handled. Null events and other actions go straight to forwarding.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (m1.a.b.d() > 0) {
                m1.a.b.c(null, "touched " + position);
            }
            // The adapter's onTouchListener must be a QualityDialog, or the cast throws
            // ClassCastException.
            QualityDialog dialog = (QualityDialog) adapter.onTouchListener;
            if (m1.a.b.d() > 0) {
                m1.a.b.c(null, "ontt " + position);
            }
            ((SettingsVM) dialog.settingsVM.getValue()).settingsChanged.k("Changed");
            // Touching the already selected row closes the dialog. Other rows only signal a
            // change.
            if (dialog.selectedIndex == position) {
                dialog.I0(false, false);
            }
        }

        // A null view counts as consumed. Otherwise the view's own handling runs, so clicks still
        // fire.
        return v == null ? true : v.onTouchEvent(event);
    }
}
