/*
 * Fills the movie details dialog from a movie, optional TMDB content and plain string values.
 * Every setter stores its value and calls dirty with its bit, which ORs the bit into dirtyFlags
 * and requests a rebind. executeBindings then takes the bits under the lock and redraws only the
 * views those bits cover; bit 256, set by invalidateAll and so also by the constructor, covers all
 * of them. The views in slots 10 to 20 are found by id, while the root and slots 1 to 9 have their
 * tags cleared by the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvetia.tmdb.MovieContent;
import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;

/**
 * Binding of fragment_vod_info (the movie details dialog). The panel's movie and, when found, the
 * TMDB content fill the texts; the poster, backdrop, genres, rating, language and error message are
 * bound variables. Dirty bits: 1 rating, 2 movie, 4 language, 8 TMDB content, 16 poster,
 * 32 backdrop, 64 genres, 128 error message, 256 full rebind.
 */
public class FragmentVodInfoBinding extends ViewDataBinding {
    /**
     * Maps ids to slots 10 to 20; the views in slots 1 to 9 are not in this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final AppCompatImageView backdropImage;
    public final AppCompatImageView posterImage;
    public final AppCompatTextView movieTitle;
    public final AppCompatTextView genresText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView yearText;
    public final AppCompatTextView languageText;
    public final AppCompatTextView description;
    public final AppCompatTextView errorText;
    public final FrameLayout frameProgressBar;
    public final ConstraintLayout vodInfoContainer;
    public final AppCompatImageView favInfoIcon;
    public final AppCompatImageView imdbLogo;
    public final AppCompatButton playButton;
    public final AppCompatButton resumeButton;
    public final AppCompatButton changeSourceButton;
    public final AppCompatButton changeSubtitleButton;
    public final AppCompatButton favoriteButton;
    public final ListView vodSourceListview;
    public final ListView vodSubtitleListview;
    /** The source button's label, and the fragment's names for the source button and the two lists. */
    public final android.widget.TextView titleView;
    public final AppCompatButton sourceButton;
    public final ListView sourceList;
    public final ListView subtitleList;

    /**
     * Read on each rebind under bits 1 and 4 respectively, or on a full rebind with bit 256.
     */
    public String rating;
    public String language;
    /**
     * -1 keeps everything pending until the constructor's invalidateAll sets 256.
     */
    public long dirtyFlags = -1L;
    protected MovieList.Data mMovie;
    protected MovieContent mTmdbMovie;
    protected String mPoster;
    protected String mBackdrop;
    protected String mGenres;
    protected String mErrorMessage;

    static {
        VIEW_IDS.put(R.id.frameProgressBar, 10);
        VIEW_IDS.put(R.id.vodInfoContainer, 11);
        VIEW_IDS.put(R.id.favInfoIcon, 12);
        VIEW_IDS.put(R.id.imdbLogo, 13);
        VIEW_IDS.put(R.id.playButton, 14);
        VIEW_IDS.put(R.id.resumeButton, 15);
        VIEW_IDS.put(R.id.changeSourceButton, 16);
        VIEW_IDS.put(R.id.changeSubtitleButton, 17);
        VIEW_IDS.put(R.id.favoriteButton, 18);
        VIEW_IDS.put(R.id.vodSourceListview, 19);
        VIEW_IDS.put(R.id.vodSubtitleListview, 20);
    }

    public FragmentVodInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root plus slots 1 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
    }

    private FragmentVodInfoBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.backdropImage = (AppCompatImageView) views[1];
        this.posterImage = (AppCompatImageView) views[2];
        this.movieTitle = (AppCompatTextView) views[3];
        this.genresText = (AppCompatTextView) views[4];
        this.ratingText = (AppCompatTextView) views[5];
        this.yearText = (AppCompatTextView) views[6];
        this.languageText = (AppCompatTextView) views[7];
        this.description = (AppCompatTextView) views[8];
        this.errorText = (AppCompatTextView) views[9];
        this.frameProgressBar = (FrameLayout) views[10];
        this.vodInfoContainer = (ConstraintLayout) views[11];
        this.favInfoIcon = (AppCompatImageView) views[12];
        this.imdbLogo = (AppCompatImageView) views[13];
        this.playButton = (AppCompatButton) views[14];
        this.resumeButton = (AppCompatButton) views[15];
        this.changeSourceButton = (AppCompatButton) views[16];
        this.changeSubtitleButton = (AppCompatButton) views[17];
        this.favoriteButton = (AppCompatButton) views[18];
        this.vodSourceListview = (ListView) views[19];
        this.vodSubtitleListview = (ListView) views[20];
        // The four aliases refer to the same view objects as the fields they copy, so a change
        // made through either name shows on the same view.
        this.titleView = this.changeSourceButton;
        this.sourceButton = this.changeSourceButton;
        this.sourceList = this.vodSourceListview;
        this.subtitleList = this.vodSubtitleListview;
        // Clears the tags of the root and slots 1 to 9; the id-mapped views from slot 10 up are
        // not touched.
        for (int i = 0; i <= 9; i++) {
            ((View) views[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        // Sets bit 256, so the first rebind fills every bound view.
        invalidateAll();
    }

    /**
     * Uses a null binding component; each mapped child must match its declared view type, or the
     * casts in the constructor throw ClassCastException.
     */
    public static FragmentVodInfoBinding bind(View view) {
        return new FragmentVodInfoBinding(null, view);
    }

    /**
     * Every setter goes through here. The OR under the lock keeps bits set earlier by other
     * setters, and requestRebind schedules executeBindings instead of running it at once.
     */
    private void dirty(long flag) {
        synchronized (this) {
            this.dirtyFlags |= flag;
        }
        requestRebind();
    }

    public void setRating(String rating) {
        this.rating = rating;
        // Bit 1 redraws only the rating text.
        dirty(1);
    }

    public MovieList.Data getMovie() {
        return this.mMovie;
    }

    public void setMovie(MovieList.Data movie) {
        this.mMovie = movie;
        // Bit 2 redraws the title, overview and year, the same block that bit 8 triggers.
        dirty(2);
    }

    public MovieContent getTmdbMovie() {
        return this.mTmdbMovie;
    }

    public void setTmdbMovie(MovieContent content) {
        this.mTmdbMovie = content;
        dirty(8);
    }

    /**
     * Another name for setTmdbMovie; both set bit 8.
     */
    public void setMovieContent(MovieContent content) {
        setTmdbMovie(content);
    }

    public String getPoster() {
        return this.mPoster;
    }

    public void setPoster(String poster) {
        this.mPoster = poster;
        // Bit 16 reloads the poster, and also the backdrop, which falls back to the poster when no
        // backdrop is set.
        dirty(16);
    }

    public void setPosterUrl(String posterUrl) {
        setPoster(posterUrl);
    }

    public String getBackdrop() {
        return this.mBackdrop;
    }

    public void setBackdrop(String backdrop) {
        this.mBackdrop = backdrop;
        // Bit 32 reloads only the backdrop image.
        dirty(32);
    }

    public String getGenres() {
        return this.mGenres;
    }

    public void setGenres(String genres) {
        this.mGenres = genres;
        dirty(64);
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
        // Bit 128 redraws the error text.
        dirty(128);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 256 alone already covers every
            // block in executeBindings.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits together keeps a setter call made during the rebind for
            // the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MovieList.Data movie = this.mMovie;
        MovieContent tmdb = this.mTmdbMovie;
        // The TMDB content, when present, gives the title and the overview; the panel's movie
        // fills in the rest.
        if ((flags & (2 | 8 | 256)) != 0) {
            // The year takes the opposite order: when a movie is present its year is used even if
            // it is null, and the TMDB release date is used only when no movie is set. With a TMDB
            // title but a null TMDB overview, the title comes from TMDB and the description comes
            // from the movie.
            String title = tmdb != null && tmdb.getTitle() != null ? tmdb.getTitle() : movie == null ? null : movie.title;
            String overview = tmdb != null && tmdb.getOverview() != null ? tmdb.getOverview() : movie == null ? null : movie.getDescription();
            String year = movie != null ? movie.getYear() : tmdb == null ? null : tmdb.getReleaseDate();
            TextViewBindingAdapter.setText(this.movieTitle, title);
            TextViewBindingAdapter.setText(this.description, overview);
            TextViewBindingAdapter.setText(this.yearText, year);
        }
        // Each block below pairs its own bits with 256, so one full rebind redraws every view.
        if ((flags & (1 | 256)) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, this.rating);
        }
        if ((flags & (4 | 256)) != 0) {
            TextViewBindingAdapter.setText(this.languageText, this.language);
        }
        if ((flags & (16 | 256)) != 0) {
            app.util.BindingAdapters.loadImage(this.posterImage, this.mPoster);
        }
        // Runs on 48 (bits 16 and 32) or a full rebind; a poster change also redraws the backdrop,
        // because the backdrop falls back to mPoster when mBackdrop is null.
        if ((flags & (16 | 32 | 256)) != 0) {
            app.util.BindingAdapters.loadImage(this.backdropImage, this.mBackdrop != null ? this.mBackdrop : this.mPoster);
        }
        if ((flags & (64 | 256)) != 0) {
            TextViewBindingAdapter.setText(this.genresText, this.mGenres);
        }
        if ((flags & (128 | 256)) != 0) {
            TextViewBindingAdapter.setText(this.errorText, this.mErrorMessage);
        }
    }
}
