/*
 * Hides the subtitle list whenever the view this listener is attached to gains focus, so moving
 * focus from the list onto that view closes it; losing focus does nothing.
 */
package app.vod.info;

import android.view.View;
import android.widget.ListView;

import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import app.util.ViewUtils;

public final class SubtitleListFocusListener implements View.OnFocusChangeListener {
    public final VodInfoFragment fragment;

    public SubtitleListFocusListener(VodInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        VodInfoFragment f = this.fragment;
        if (hasFocus) {
            ListView listView = f.getBinding().vodSubtitleListview;
            ViewUtils.hide(listView);
        }
    }
}
