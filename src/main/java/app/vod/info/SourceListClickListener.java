/*
 * Opens the source list on click and moves focus into it so D-pad input can pick a source.
 * BackKeyListener hides the list again and refocuses the source button.
 */
package app.vod.info;

import android.view.View;
import android.widget.ListView;

import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import app.util.ViewUtils;

public final class SourceListClickListener implements View.OnClickListener {
    public final VodInfoFragment fragment;

    public SourceListClickListener(VodInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VodInfoFragment f = this.fragment;
        ListView listView = f.getBinding().vodSourceListview;
        ViewUtils.show(listView);
        f.getBinding().vodSourceListview.requestFocus();
    }
}
