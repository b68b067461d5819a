package app.adult.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.ui.binding.AdultVodFragmentBinding;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.adult.AdultVodFragment;
import com.welvania.iptv.ui.view.adult.AdultVodFragment$onViewCreated$4$1;

public final class AdultVodTouchListener implements View.OnTouchListener {

    public final AdultVodFragment fragment;

    public AdultVodTouchListener(AdultVodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AdultVodFragment fragment = this.fragment;
        Integer action;
        if (event == null) {
            action = null;
        } else {
            action = event.getAction();
        }
        // A null event counts as no action. Only ACTION_DOWN can reopen the genre list.
        if (action != null && action.intValue() == MotionEvent.ACTION_DOWN) {
            View genres = ((AdultVodFragmentBinding) fragment.binding).adultGenres;
            // Only reopen the genre list when it is hidden.
            if (genres.getVisibility() != View.VISIBLE) {
                ViewUtils.hide(((AdultVodFragmentBinding) fragment.binding).adultVerticalText);
                ViewUtils.show(((AdultVodFragmentBinding) fragment.binding).adultGenres);
                // The coroutine starts only when the list was hidden, so taps while it is already
                // visible launch nothing.
                y0.q.n scope = y0.q.k.c(fragment);
                f1.n.q.a.e1.m.s1.a.X0(scope, g1.a.e2.q.c, null, new AdultVodFragment$onViewCreated$4$1(fragment, null), 2, null);
            }
        }
        // The event still reaches the view's own handler. A null view reports it as consumed.
        return v != null ? v.onTouchEvent(event) : true;
    }
}
