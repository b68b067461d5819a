/*
 * Base for the movie details screen binding. It declares the variables for a movie item, its
 * MovieContent and several display strings, and keeps eighteen views: among them the play,
 * favourite, watch-list, share and trailer buttons, the poster and background images, the text
 * fields and two lists. None of the twelve guideline parameters is stored. The five setters are
 * abstract, so how each variable reaches the views is left to a subclass; this class has no
 * binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.melvetia.tmdb.MovieContent;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;

public abstract class VodInfoBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below; being final, it never changes.
     */
    public static final int LAYOUT_VARIANT;
    /**
     * These variable fields start as null, and nothing in this class assigns them.
     */
    public MovieList.Data mMovieItem;
    public MovieContent mMovieContent;
    public String mMovieDuration;
    public String mMoviePoster;
    public String mMovieYear;
    public String mMovieGenres;
    public String mMovieRating;
    public final AppCompatButton playButton;
    public final AppCompatButton btnAddToFav;
    public final AppCompatButton btnAddToWatchList;
    public final AppCompatTextView movieTitle;
    public final AppCompatButton btnShare;
    public final AppCompatImageView backgroundImage;
    public final TrailingCircularDotsLoader progress;
    public final AppCompatTextView textViewDescription;
    public final AppCompatImageView posterImage;
    public final AppCompatTextView textViewHdLabel;
    public final AppCompatTextView textViewYear;
    public final AppCompatTextView textViewDuration;
    public final AppCompatButton btnWatchTrailer;
    public final AppCompatImageView hdImage;
    public final ConstraintLayout detailsLayout;
    public final ListView detailsList;
    public final ListView similarList;
    public final AppCompatTextView footerText;

    static {
        LAYOUT_VARIANT = 0;
    }

    /**
     * Several parameter names differ from the fields they fill: addToFav goes to btnAddToFav,
     * shareButton to btnShare, and watchTrailerButton to btnWatchTrailer.
     */
    public VodInfoBinding(Object component, View rootView, int viewCount,
                          AppCompatButton playButton, AppCompatButton addToFav, AppCompatButton addToWatchList,
                          AppCompatTextView movieTitle, AppCompatButton shareButton, AppCompatImageView backgroundImage,
                          TrailingCircularDotsLoader progress, AppCompatTextView textViewDescription,
                          Guideline guideline, Guideline guideline1, Guideline guideline2, Guideline guideline3,
                          Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7,
                          AppCompatImageView posterImage, AppCompatTextView textViewHdLabel,
                          AppCompatTextView textViewYear, AppCompatTextView textViewDuration,
                          AppCompatButton watchTrailerButton, AppCompatImageView hdImage,
                          Guideline guideline8, Guideline guideline9, Guideline guideline10, Guideline guideline11,
                          ConstraintLayout detailsLayout, ListView detailsList, ListView similarList,
                          AppCompatTextView footerText) {
        // Views are stored in parameter order, skipping the guidelines between textViewDescription
        // and posterImage and between hdImage and detailsLayout.
        super(component, rootView, viewCount);
        this.playButton = playButton;
        this.btnAddToFav = addToFav;
        this.btnAddToWatchList = addToWatchList;
        this.movieTitle = movieTitle;
        this.btnShare = shareButton;
        this.backgroundImage = backgroundImage;
        this.progress = progress;
        this.textViewDescription = textViewDescription;
        this.posterImage = posterImage;
        this.textViewHdLabel = textViewHdLabel;
        this.textViewYear = textViewYear;
        this.textViewDuration = textViewDuration;
        this.btnWatchTrailer = watchTrailerButton;
        this.hdImage = hdImage;
        this.detailsLayout = detailsLayout;
        this.detailsList = detailsList;
        this.similarList = similarList;
        this.footerText = footerText;
    }

    public abstract void setMovieDuration(String duration);

    public abstract void setMoviePoster(String poster);

    /**
     * Takes the same MovieList.Data type that mMovieItem holds, just as setMovieContent takes the
     * MovieContent type of mMovieContent.
     */
    public abstract void setTheMovie(MovieList.Data data);

    public abstract void setMovieYear(String year);

    public abstract void setMovieContent(MovieContent content);
}
