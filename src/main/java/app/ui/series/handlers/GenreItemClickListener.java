/*
 * Passes a click on a row of the genre list to the series fragment as the clicked row's position.
 * The view and the row id are ignored.
 */
package app.ui.series.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.welvania.iptv.ui.view.series.SeriesFragment;

/**
 * A click on a genre loads its first page.
 */
public final class GenreItemClickListener implements AdapterView.OnItemClickListener {
    public final SeriesFragment fragment;

    public GenreItemClickListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.clickGenre(position);
    }
}
