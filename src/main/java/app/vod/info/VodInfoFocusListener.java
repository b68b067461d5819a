/*
 * Collapses the fragment's source list whenever the view this listener is attached to gains focus;
 * losing focus changes nothing.
 */
package app.vod.info;

import android.view.View;

import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;

import app.util.ViewUtils;

// Hides the source list when the view gains focus
public final class VodInfoFocusListener implements android.view.View.OnFocusChangeListener {
    /**
     * The fragment whose binding holds the source list; it is fixed at construction.
     */
    public final VodInfoFragment fragment;

    public VodInfoFocusListener(VodInfoFragment obj) {
        this.fragment = obj;
    }

    @Override 
    public final void onFocusChange(View v, boolean hasFocus) {
        VodInfoFragment fragment = this.fragment;
        if (hasFocus != false) {
            ViewUtils.hideView(fragment.getBinding().vodSourceListview);
        }
    }
}
