/*
 * A finger-down touch on the adult video screen brings back a hidden genre list. The vertical
 * label is hidden, the list is shown, and the row at the fragment's last stored genre position is
 * focused through the lifecycle scope. The event is then handed on to the view's own touch
 * handling.
 */
package app.adult.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.AdultVodFragmentBinding;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.adult.AdultVodFragment;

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
        if (action != null && action.intValue() == MotionEvent.ACTION_DOWN) {
            View genres = ((AdultVodFragmentBinding) fragment.binding).adultGenres;
            // Only reopen the genre list when it is hidden.
            if (genres.getVisibility() != View.VISIBLE) {
                ViewUtils.hide(((AdultVodFragmentBinding) fragment.binding).adultVerticalText);
                ViewUtils.show(((AdultVodFragmentBinding) fragment.binding).adultGenres);
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                // The position comes from lastAdultGenrePosition, which AdultVodGenreClickListener
                // updates on each genre tap. Focus therefore returns to the last chosen genre.
                ViewUtils.focusListItem(scope, ((AdultVodFragmentBinding) fragment.binding).adultGenres, fragment.lastAdultGenrePosition);
            }
        }
        // Returns true when no view is given; otherwise returns the view's own touch result.
        return v != null ? v.onTouchEvent(event) : true;
    }
}
