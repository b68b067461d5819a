/*
 * On each focus change, the new state is copied into the fragment's isChannelListFocused flag. On
 * gaining focus, the header root from the fragment's binding is also shown and the fragment's info
 * bar is hidden; losing focus only updates the flag.
 */
package app.tv.listeners;

import app.ui.binding.TvLiveBindingBase;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.tv.TvFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

/**
 * Records the focus state on the fragment; when focus is gained,
 * shows the header and hides the info bar.
 * */
public final class FocusHeaderListener implements View.OnFocusChangeListener {


    /**
     * The name getters supply the text used by the Intrinsics checks when a value is null.
     */
    public static String getOuterInstanceName() {
        return "this$0";
    }

    public static String getHeaderBindingPath() {
        return "binding.tvFragmentHeader.root";
    }

    public final TvFragment fragment;

    public FocusHeaderListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        TvFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, getOuterInstanceName());
        fragment.isChannelListFocused = hasFocus;

        if(hasFocus) {
            ViewDataBinding binding = fragment.binding;
            // The binding must be set by the time focus arrives; checkNotNull throws if it is
            // null.
            Intrinsics.checkNotNull(binding);
            View tvDashboardHeader = ((TvLiveBindingBase) binding).tvFragmentHeader.getRoot();
            Intrinsics.checkNotNullExpressionValue(tvDashboardHeader, getHeaderBindingPath());

            ViewUtils.show(tvDashboardHeader);
            fragment.hideInfoBar();
        }
    }

}
