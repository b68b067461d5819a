/*
 * Binds one movie card, taking the poster image and title text from a MovieList.Data held in
 * mMovie. The constructor maps three slots (root, poster and title), stores the ones the parent
 * does not own and requests a full rebind. executeBindings reads mMovie once after clearing the
 * flags. When the mask matches, it loads the poster through BindingAdapters.loadImage and sets the
 * title.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import app.util.BindingAdapters;

public class ItemKidsBinding extends MovieCardBindingBase {
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public ItemKidsBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, null));
    }

    // Receives the views mapped by the public constructor.
    private ItemKidsBinding(DataBindingComponent component, View rootView, Object[] views) {
        // The parent keeps only the poster in slot 1; this class keeps the root from slot 0 and
        // the title from slot 2.
        super(component, rootView, 0, (AppCompatImageView) views[1]);
        this.dirtyFlags = -1L;
        this.ivMovieImage.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) views[2];
        this.titleText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; mask 3 in executeBindings also admits bit 1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String moviePoster;
        String movieTitle;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MovieList.Data data = this.mMovie;
        // For example, flags 2 give 2 & 3 = 2, so title and poster are read; if mMovie is null,
        // both are passed as null to the image loader and the text view.
        if ((dirtyFlags & 3) != 0) {
            if (data != null) {
                movieTitle = data.title;
                moviePoster = data.poster;
            } else {
                movieTitle = null;
                moviePoster = null;
            }
        } else {
            movieTitle = null;
            moviePoster = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Poster and title are written together, so any pass that passes the mask refreshes
            // both views.
            BindingAdapters.loadImage(this.ivMovieImage, moviePoster);
            TextViewBindingAdapter.setText(this.titleText, movieTitle);
        }
    }
}
