/*
 * Handles the back key in the VOD info dialog. Each release of back closes whichever pop-up list
 * is open and returns focus to the button that opened it. The fragment is dismissed only when
 * neither list is showing.
 */
package app.vod.info;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import app.util.ViewUtils;


public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final VodInfoFragment fragment;

    public BackKeyListener(VodInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        VodInfoFragment f = this.fragment;
        // on back key release: close an open list first, otherwise dismiss the dialog
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            View view = f.getBinding().vodSubtitleListview;
            // Visibility 0 is View.VISIBLE. The subtitle list is checked before the source list,
            // so if both were showing, one back press closes only the subtitle list.
            if (view.getVisibility() == 0) {
                ListView listView = f.getBinding().vodSubtitleListview;
                ViewUtils.hide(listView);
                com.welvania.iptv.ui.view.vod.vodinfo.FocusChangeSubtitleButtonKt.focusChangeSubtitleButton(f);
            } else {
                View view2 = f.getBinding().vodSourceListview;
                if (view2.getVisibility() != 0) {
                    f.dismiss();
                } else {
                    ListView listView2 = f.getBinding().vodSourceListview;
                    ViewUtils.hide(listView2);
                    com.welvania.iptv.ui.view.vod.vodinfo.FocusSourceButtonKt.focusSourceButton(f);
                }
            }
        }
        // Returns true only for the back key's down event, so the press is claimed here and its
        // action runs once, on release; every other key returns false.
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
    }
}
