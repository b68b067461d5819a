/*
 * Back-press handler for the kids screen. If the genre list is showing, a press closes it;
 * otherwise the press goes on to the activity. The callback is created enabled, so it takes back
 * presses from the time it is registered until it disables itself.
 */
package app.ui.kids.listeners;

import android.view.View;
import android.widget.ListView;

import androidx.activity.ComponentActivity;

import app.ui.binding.KidsFragmentBinding;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.kids.KidsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.OnBackPressedCallback;

public final class KidsBackPressCallback extends OnBackPressedCallback {

    public final KidsFragment fragment;

    public KidsBackPressCallback(KidsFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        KidsFragment this$0 = fragment;
        View genreView = ((KidsFragmentBinding) this$0.getBinding()).kidsGenre;
        Intrinsics.checkNotNullExpressionValue(genreView, "binding.kidsGenre");
        // A visible genre list makes this press only hide it and consume the event. The callback
        // stays enabled, so the next press is checked the same way.
        if (genreView.getVisibility() == View.VISIBLE) {
            ListView listView = ((KidsFragmentBinding) this$0.getBinding()).kidsGenre;
            Intrinsics.checkNotNullExpressionValue(listView, "binding.kidsGenre");
            ViewUtils.hide(listView);
            return;
        }
        // Disabling comes before calling onBackPressed so the activity's dispatch does not reach
        // this callback again and loop. Nothing here re-enables it, so later presses go to the
        // activity's other handling.
        setEnabled(false);
        // With no activity attached, nothing happens after setEnabled(false).
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
