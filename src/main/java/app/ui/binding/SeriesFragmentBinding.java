/*
 * Declares the series screen's views, including a nested VOD header binding, and the values shown
 * in them. Title, header title, year, language and subtitle go through abstract setters, which a
 * subclass implements along with the rebinding. setCurrentPosition and setGenreName each keep
 * their own copy and forward the string to setHeaderTitle or setTitle. setGenre only stores the
 * item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.util.VerticalTextView;

/**
 * Base of the series screen's binding (fragment_series): the genre list, the grid, the header with
 * the language and year filters, the page counter and the progress.
 */
public abstract class SeriesFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView headerGapTextview;
    public final AppCompatTextView headerTextview;
    public final ConstraintLayout pageNoConstraint;
    public final TrailingCircularDotsLoader progress;
    /**
     * Nested header binding, with its own variables and setters.
     */
    public final VodHeaderBinding headerBinding;
    public final ListView seriesGenres;
    public final GridView seriesGridView;
    public final VerticalTextView seriesVerticalText;
    public final AppCompatTextView seriesTitleView;

    protected String title;
    protected String headerTitle;
    /**
     * Protected so an implementing subclass can store them, and getYear and getLanguage return
     * them unchanged.
     */
    protected DralatraYear year;
    protected DralatraLanguage language;
    protected String subtitle;
    /**
     * Kept apart from headerTitle, so getCurrentPosition still returns the position if
     * setHeaderTitle is later called with another string.
     */
    protected String mCurrentPosition;
    protected DralatraGenreListItem mGenre;
    protected String mGenreName;

    protected SeriesFragmentBinding(Object component, View root, int localFieldCount, AppCompatTextView headerGapTextview,
            AppCompatTextView headerTextview, ConstraintLayout pageNoConstraint, TrailingCircularDotsLoader progress,
            VodHeaderBinding headerBinding, ListView seriesGenres, GridView seriesGridView,
            VerticalTextView seriesVerticalText, AppCompatTextView seriesTitleView) {
        super(component, root, localFieldCount);
        this.headerGapTextview = headerGapTextview;
        this.headerTextview = headerTextview;
        this.pageNoConstraint = pageNoConstraint;
        this.progress = progress;
        this.headerBinding = headerBinding;
        this.seriesGenres = seriesGenres;
        this.seriesGridView = seriesGridView;
        this.seriesVerticalText = seriesVerticalText;
        this.seriesTitleView = seriesTitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setHeaderTitle(String headerTitle);

    public abstract void setYear(DralatraYear year);

    public abstract void setLanguage(DralatraLanguage language);

    public abstract void setSubtitle(String subtitle);

    public DralatraYear getYear() {
        return year;
    }

    public DralatraLanguage getLanguage() {
        return language;
    }

    /** The selected grid position ("1" for the first), shown in the page counter. */
    public String getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(String currentPosition) {
        mCurrentPosition = currentPosition;
        // The position doubles as the header title. For example, "3" for the third item reaches
        // the view only through the subclass's setHeaderTitle.
        setHeaderTitle(currentPosition);
    }

    public DralatraGenreListItem getGenre() {
        return mGenre;
    }

    public void setGenre(DralatraGenreListItem genre) {
        // Only stored: no setter is called and no rebind is requested, so the views stay unchanged
        // until another setter runs.
        mGenre = genre;
    }

    public String getGenreName() {
        return mGenreName;
    }

    /** The genre's name, shown as the grid's title. */
    public void setGenreName(String genreName) {
        mGenreName = genreName;
        // Same pattern as setCurrentPosition: the name is kept for getGenreName and also passed to
        // setTitle, which owns the rebind.
        setTitle(genreName);
    }
}
