/*
 * Binds a movie grid item, taking the poster image, title and rating from a MovieList.Data entry.
 * setMovie stores the entry, sets bit 1, fires property id 29 and requests a rebind; invalidateAll
 * sets bit 2. executeBindings rebinds all three views when either bit is set and loads the poster
 * through an app-level image adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;

public class VodItemBinding extends MovieItemBindingBase {
    /**
     * Only the favourite icon is found by ID, at slot 4; slots 0 to 3 are the other views the
     * constructor casts.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView titleView2;

    static {
        viewIndexes.put(R.id.vodFavIcon, 4);
    }

    public VodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private VodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is kept here as titleView2 while slot 2 goes to the base class; executeBindings
        // writes the title into titleView2 and the rating into titleView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageView) bindings[4], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.posterView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.titleView2 = (AppCompatTextView) bindings[3];
        this.titleView2.setTag((Object) null);
        this.titleView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MovieList.Data movie = this.movie;
        String movieRating = null;
        String title = null;
        String poster = null;
        // Example: a movie rated 7.5 yields "7.5" through Double.toString, while a null rating
        // leaves the rating text null even though title and poster still bind.
        if ((dirtyFlags & 3) != 0) {
            Double rating = null;
            // With no movie, all three values stay null and the views are given null.
            if (movie != null) {
                rating = movie.rating;
                title = movie.title;
                poster = movie.poster;
            }
            if (rating != null) {
                movieRating = rating.toString();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            app.util.BindingAdapters.loadImage(this.posterView, poster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, movieRating);
        }
    }

    @Override
    public void setMovie(MovieList.Data movie) {
        this.movie = movie;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
