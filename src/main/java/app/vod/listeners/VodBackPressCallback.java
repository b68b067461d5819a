package app.vod.listeners;

import app.iptv.core.binding.VodBaseBinding;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.vod.VodFragment;
import com.welvania.iptv.ui.view.vod.VodFragment$handleOnBackPress$1$handleOnBackPressed$1;
import com.welvania.iptv.util.VerticalTextView;

import app.util.ViewUtils;

/**
 * Back first collapses the genre list; a later back, with the list hidden, stops the loading timer
 * and leaves the screen.
 */
public final class VodBackPressCallback extends y0.a.i {

    public VodBackPressCallback(VodFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void a() {
        ViewDataBinding binding = this.fragment.binding;
        View genres = ((VodBaseBinding) binding).vodGenres;
        // Visibility 0 is View.VISIBLE.
        boolean genreVisible = genres.getVisibility() == 0 ? true : false;
        if (genreVisible) {
            // The flag is set together with showing the vertical label, so the fragment state
            // matches the views.
            this.fragment.isVerticalTextVisible = true;
            binding = this.fragment.binding;
            VerticalTextView verticalText = ((VodBaseBinding) binding).vodVerticalText;
            ViewUtils.show(verticalText);
            binding = this.fragment.binding;
            ListView genresList = ((VodBaseBinding) binding).vodGenres;
            ViewUtils.hide(genresList);
            y0.q.n scope = this.fragment.lifecycleScope;
            // The follow-up work runs in the fragment's lifecycle scope, so it ends with that
            // lifecycle.
            f1.n.q.a.e1.m.s1.a.X0(scope, g1.a.e2.q.c, null, new VodFragment$handleOnBackPress$1$handleOnBackPressed$1(fragment, null), 2, null);
        } else {
            CountDownTimer loadingTimer = this.fragment.loadingTimer;
            // Cancelling first keeps the timer from reporting a source error after the screen is
            // left.
            loadingTimer.cancel();
            // disable this callback so the activity handles the back press
            a_3 = false;

            // With no activity the back press is dropped, yet the callback stays disabled.
            ComponentActivity activity = this.fragment.h();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    public final VodFragment fragment;
}
