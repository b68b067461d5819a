/*
 * Abstract binding for a movie item with a poster image, an icon and a title. It holds the bound
 * MovieList.Data and offers a static inflate for item_vod_movie.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;

public abstract class MovieItemBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView posterView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @Nullable
    public MovieList.Data movie;

    public abstract void setMovie(@NonNull MovieList.Data movie);

    public MovieItemBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull AppCompatImageView posterView, @NonNull ImageView iconView, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.posterView = posterView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @NonNull
    public static MovieItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding the library creates for item_vod_movie; the cast throws
        // ClassCastException if that binding is not a MovieItemBindingBase.
        return (MovieItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_vod_movie, root, attachToRoot, null);
    }
}
