package app.adult.ui.listeners;

import android.view.View;

import app.ui.binding.AdultVodFragmentBinding;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.adult.AdultVodFragment;
import com.welvania.iptv.ui.view.adult.AdultVodFragment$textViewOnFocusChangeListener$1$1;

public final class AdultVodFocusListener implements View.OnFocusChangeListener {

    public final AdultVodFragment fragment;

    public AdultVodFocusListener(AdultVodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        AdultVodFragment fragment = this.fragment;
        // Gaining focus always shows the genres and starts the coroutine, even when the list is
        // already visible. Losing focus does nothing, so the list stays shown.
        if (hasFocus) {
            ViewUtils.show(((AdultVodFragmentBinding) fragment.binding).adultGenres);
            ViewUtils.hide(((AdultVodFragmentBinding) fragment.binding).adultVerticalText);
            y0.q.n scope = fragment.lifecycleScope;
            f1.n.q.a.e1.m.s1.a.X0(scope, g1.a.e2.q.c, null,
                    new AdultVodFragment$textViewOnFocusChangeListener$1$1(fragment, null), 2, null);
        }
    }
}
