/*
 * Binds a movie's poster and title and a message into the VOD favourite snackbar. setData and
 * setMessage store their value and call invalidateAll, so the single flag value 1 means a rebind
 * is pending. executeBindings clears it and redraws everything: the poster and title only when
 * data is set, and the message every time. inflate creates the layout unattached and leaves the
 * caller to place the root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import app.util.BindingAdapters;

/**
 * The favourite snackbar of the VOD grid (vod_snackbar_layout): the movie's poster and title and
 * the message.
 */
public class VodSnackbarLayoutBinding extends ViewDataBinding {
    /**
     * Maps the ids to slots 1 to 3. mapBindings gets four slots, and the constructor clears the
     * tag of slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final AppCompatImageView posterView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView messageView;
    public MovieList.Data data;
    public String message;
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.snackbarPoster, 1);
        viewIdMap.put(R.id.snackbarTitle, 2);
        viewIdMap.put(R.id.snackbarMessage, 3);
    }

    public VodSnackbarLayoutBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private VodSnackbarLayoutBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        this.posterView = (AppCompatImageView) views[1];
        this.titleView = (AppCompatTextView) views[2];
        this.messageView = (AppCompatTextView) views[3];
        ((View) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static VodSnackbarLayoutBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.vod_snackbar_layout, null, false, null);
    }

    public MovieList.Data getData() {
        return data;
    }

    public void setData(MovieList.Data data) {
        this.data = data;
        invalidateAll();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
        // No flags are read, so every pass is a full one and the flag value matters only in being
        // non-zero.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // With null data, the poster and title keep what they showed before, such as an earlier
        // movie, rather than being cleared. The message is set either way, and a null message
        // empties it.
        if (this.data != null) {
            BindingAdapters.loadImage(this.posterView, this.data.poster);
            TextViewBindingAdapter.setText(this.titleView, this.data.title);
        }
        TextViewBindingAdapter.setText(this.messageView, this.message);
    }
}
