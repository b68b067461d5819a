package app.iptv.core.ui.view.adult;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.AdultVodFragmentBinding;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.adult.AdultVodFragment;

/**
 * Back first folds the genre list into the vertical label; a later back, with the list folded,
 * leaves the screen.
 */
public final class AdultBackPressedCallback extends OnBackPressedCallback {

    public final AdultVodFragment fragment;

    public AdultBackPressedCallback(AdultVodFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        AdultVodFragmentBinding binding = (AdultVodFragmentBinding) fragment.binding;
        if (binding.adultGenres.getVisibility() == android.view.View.VISIBLE) {
            ViewUtils.hide(binding.adultGenres);
            ViewUtils.show(binding.adultVerticalText);
            binding.adultVodList.requestFocus();
        } else {
            // disable this callback so the activity handles the back press
            setEnabled(false);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
