/*
 * Reacts to each movie-details resource for the info screen by branching on the status ordinal.
 * Ordinal 0 fills the fragment's binding with the movie content, rating, poster URL and joined
 * genre names, then shows the info container and hides the progress frame. Ordinal 1 logs the
 * message and falls back to the fragment's own bindMovieData. Any other ordinal is ignored.
 */
package app.vod.info;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvetia.tmdb.MovieContent;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;
import com.welvania.iptv.ui.view.vod.vodinfo.GenreNameMapper;

import com.melvetia.tmdb.repository.ImdbIdResource;
import app.util.ViewUtils;

// Observer for the movie details shown on the info screen
public final class VodInfoMovieObserver implements androidx.lifecycle.Observer<ImdbIdResource> {
    public final VodInfoFragment fragment;

    public VodInfoMovieObserver(VodInfoFragment obj) {
        this.fragment = obj;
    }

    @Override
    public final void onChanged(ImdbIdResource obj) {
        VodInfoFragment fragment = this.fragment;
        ImdbIdResource resource = (ImdbIdResource) obj;
        int ordinal = resource.status.ordinal();
        java.lang.String posterPath = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            // The message is logged only when at least one Timber tree is planted.
            if (timber.log.Timber.treeCount() > 0) {
                timber.log.Timber.e(resource.message);
            }
            fragment.bindMovieData();
        }
        else {
            // Clears any earlier error text before the new content is bound.
            fragment.getBinding().setErrorMessage(null);
            fragment.getBinding().setMovieContent((MovieContent) resource.data);
            // The rating comes from the fragment's movie item, not from the resource.
            String title = String.valueOf(fragment.getMovieItem().rating);
            MovieContent movieContent = (MovieContent) resource.data;
            java.lang.String path = movieContent != null ? movieContent.posterPath : posterPath;
            // The poster path is appended to a fixed image base URL, so a path of /abc.jpg gives
            // the base followed by /abc.jpg.
            posterPath = "https://image.tmdb.org/t/p/w370_and_h556_bestv2/" + path;

            fragment.getBinding().setRating(title);
            fragment.getBinding().setPosterUrl(posterPath);
            
            java.lang.Object data = resource.data;

            // Each genre is mapped to its name by GenreNameMapper and joined with ", " with no
            // prefix or suffix. The -1 limit means no truncation, so "..." is not added.
            String genres = kotlin.collections.CollectionsKt.joinToString(((MovieContent) data).genres, ", ", "", "", -1, "...", GenreNameMapper.INSTANCE);
            fragment.getBinding().setGenres(genres);

            ConstraintLayout infoContainer = fragment.getBinding().vodInfoContainer;
            ViewUtils.showView(infoContainer);
            ViewUtils.hideView(fragment.getBinding().frameProgressBar);
        }
    }
}
