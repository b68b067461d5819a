/*
 * Mirrors a view's focus into the fragment's genre-list focus flag. When focus is lost, it also
 * hides the genres list and shows the vertical label again; gaining focus only records the flag.
 */
package app.ui.series.handlers;

import app.ui.binding.SeriesFragmentBinding;

import android.view.View;
import android.widget.ListView;

import com.welvania.iptv.ui.view.series.SeriesFragment;
import com.welvania.iptv.util.VerticalTextView;

import app.util.ViewUtils;

public final class SeriesFocusChangeListener implements View.OnFocusChangeListener {
    public final SeriesFragment fragment;

    public SeriesFocusChangeListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        final SeriesFragment fragmentRef = fragment;

        // The flag is set before the early return, so it records gains as well as losses of focus.
        fragmentRef.setGenreListFocused(hasFocus);

        if (hasFocus) return;

        // Focus left: collapse the genres list back to the vertical label
        ListView genresList = ((SeriesFragmentBinding) fragmentRef.binding).seriesGenres;
        ViewUtils.hide(genresList);

        VerticalTextView verticalText = ((SeriesFragmentBinding) fragmentRef.binding).seriesVerticalText;
        ViewUtils.show(verticalText);
    }
}
