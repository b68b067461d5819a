/*
 * Base for movie card bindings, holding the MovieList.Data shown on a card and its poster view;
 * ItemKidsBinding reads mMovie and loads the poster into ivMovieImage.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

public abstract class MovieCardBindingBase extends ViewDataBinding {
    public static final int LAYOUT_VARIANT;
    public MovieList.Data mMovie;
    public final AppCompatImageView ivMovieImage;

    static {
        LAYOUT_VARIANT = 0;
    }

    public MovieCardBindingBase(Object component, View rootView, int viewCount,
            AppCompatImageView posterImage) {
        super(component, rootView, viewCount);
        this.ivMovieImage = posterImage;
    }
}
