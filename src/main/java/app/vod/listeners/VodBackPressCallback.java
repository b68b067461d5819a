/*
 * Handles the back key for the VOD screen in two stages. While the genre list is visible, back
 * closes it, shows the vertical text and moves focus to the grid. Otherwise it cancels the
 * fragment's loading timer, disables itself and replays the back press on the host activity. Every
 * view is read through the fragment's binding at the moment of the press, so that binding must be
 * set before back is pressed.
 */
package app.vod.listeners;

import app.ui.binding.VodFragmentBindingBase;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.vod.VodFragment;
import com.welvania.iptv.util.VerticalTextView;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VodBackPressCallback extends OnBackPressedCallback {

    public VodBackPressCallback(VodFragment fragment) {
        // Passing true registers the callback as enabled, so it intercepts back presses from the
        // start.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        ViewDataBinding binding = this.fragment.binding;
        View genres = ((VodFragmentBindingBase) binding).vodGenres;
        // Zero is View.VISIBLE; an invisible or gone genre list takes the second branch.
        boolean genreVisible = genres.getVisibility() == 0 ? true : false;
        if (genreVisible) {
            this.fragment.setVerticalTextVisible(true);
            binding = this.fragment.binding;
            VerticalTextView verticalText = ((VodFragmentBindingBase) binding).vodVerticalText;
            ViewUtils.show(verticalText);
            binding = this.fragment.binding;
            ListView genresList = ((VodFragmentBindingBase) binding).vodGenres;
            ViewUtils.hide(genresList);
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
            // Focus is requested in a coroutine on the main dispatcher of the fragment's lifecycle
            // scope, so it runs after the hide has been applied and is dropped if the fragment is
            // destroyed first.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                ((VodFragmentBindingBase) fragment.binding).vodGridView.requestFocus();
                return Unit.INSTANCE;
            });
        } else {
            CountDownTimer loadingTimer = this.fragment.loadingTimer;
            // Cancelling stops the timer from hiding the progress and showing the source error
            // after the screen is left.
            loadingTimer.cancel();
            // disable this callback so the activity handles the back press
            setEnabled(false);

            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                // Because this callback is now disabled, the activity's dispatcher passes over it
                // instead of calling it again, so the back press is not caught in a loop.
                activity.onBackPressed();
            }
        }
    }

    public final VodFragment fragment;
}
