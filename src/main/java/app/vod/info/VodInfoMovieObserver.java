package app.vod.info;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvetia.tmdb.MovieContent;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment;
import com.welvania.iptv.ui.view.vod.vodinfo.VodInfoFragment$getMovie$1$2$1$stringCommaGenre$1;

import app.tmdb.ImdbIdResource;
import app.util.ViewUtils;

// Observer for the movie details shown on the info screen
public final class VodInfoMovieObserver implements y0.q.b0 {
    public final VodInfoFragment fragment;

    public VodInfoMovieObserver(VodInfoFragment obj) {
        this.fragment = obj;
    }

    @Override
    public final void a(java.lang.Object obj) {
        VodInfoFragment fragment = this.fragment;
        ImdbIdResource resource = (ImdbIdResource) obj;
        int ordinal = resource.status.ordinal();
        java.lang.String posterPath = null;
        // The second status falls back to binding the data already held on the fragment. Any other
        // status is ignored, which leaves the progress bar showing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            if (m1.a.b.d() > 0) {
                m1.a.b.b(null, resource.message);
            }
            fragment.bindMovieData();
        }
        else {
            // A previous error message is cleared before the new content is bound.
            fragment.getBinding().setErrorMessage(null);
            fragment.getBinding().setMovieContent((MovieContent) resource.data);
            String title = fragment.getMovieItem().rating;
            MovieContent movieContent = (MovieContent) resource.data;
            java.lang.String path = movieContent != null ? movieContent.posterPath : posterPath;
            // The poster path is appended straight after the fixed TMDB size segment.
            posterPath = "https://image.tmdb.org/t/p/w370_and_h556_bestv2/" + path;

            // This shows the rating of the movie item that was passed in, not a value from the
            // fetched content.
            fragment.getBinding().setRating(title);
            fragment.getBinding().setPosterUrl(posterPath);
            
            java.lang.Object data = resource.data;

            String genres = f1.f.j.C(((MovieContent) data).genres, null, null, null, 0, null, VodInfoFragment$getMovie$1$2$1$stringCommaGenre$1.INSTANCE, 31);
            fragment.getBinding().setGenres(genres);

            ConstraintLayout infoContainer = fragment.getBinding().vodInfoContainer;
            // The content is revealed and the spinner removed only once loading succeeds.
            ViewUtils.showView(infoContainer);
            ViewUtils.hideView(fragment.getBinding().frameProgressBar);
        }
    }
}
