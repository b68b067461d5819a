/*
 * Declares the container and name views of a genre row and the genre they show. A subclass
 * supplies the views and implements setGenre, and inflate obtains the row's binding through the
 * data binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Base of the item_tv_genre binding. One row of the genre list: its name.
 */
public abstract class ItemTvGenreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @Nullable
    protected com.welvania.iptv.api.models.contentindex.ContentIndex.Index.Genre mGenre;

    /**
     * The views are assigned by parameter position: container first, then the name text.
     */
    public ItemTvGenreBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.nameText = nameText;
    }

    @Nullable
    public com.welvania.iptv.api.models.contentindex.ContentIndex.Index.Genre getGenre() {
        return this.mGenre;
    }

    /**
     * Implementations store the genre and schedule a rebind; a null genre is accepted.
     */
    public abstract void setGenre(@Nullable com.welvania.iptv.api.models.contentindex.ContentIndex.Index.Genre genre);

    @NonNull
    public static ItemTvGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_tv_genre, parent, attachToParent, null);
    }
}
