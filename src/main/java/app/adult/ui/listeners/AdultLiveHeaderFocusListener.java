/*
 * Shows the live screen's header while the watched view has focus and hides it when focus leaves.
 * It also passes the focus state to the fragment's list-edge flag.
 */
package app.adult.ui.listeners;

import android.view.View;

import app.ui.binding.AdultLiveFragmentBindingBase;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.adult.AdultLiveFragment;

public final class AdultLiveHeaderFocusListener implements View.OnFocusChangeListener {

    public final AdultLiveFragment fragment;

    public AdultLiveHeaderFocusListener(AdultLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        AdultLiveFragment fragment = this.fragment;
        // The edge flag follows focus exactly: true on gain and false on loss, set before the
        // header changes.
        fragment.setAtListEdge(hasFocus);
        if (hasFocus) {
            View header = ((AdultLiveFragmentBindingBase) fragment.binding).tvFragmentHeader.getRoot();
            ViewUtils.show(header);
        } else {
            View header = ((AdultLiveFragmentBindingBase) fragment.binding).tvFragmentHeader.getRoot();
            ViewUtils.hide(header);
        }
    }
}
