/*
 * Binds the selected genre's name and a title into the header's two text views, and exposes four
 * header buttons found by id. setGenre and setTitle store their value, raise bit 1 or bit 2
 * respectively and schedule a rebind, while invalidateAll replaces the flags with 4.
 * executeBindings takes and clears the flags under the lock, then rewrites each text only when its
 * own bit or bit 4 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.contentindex.ContentIndex;

/**
 * Binds the live TV header (fragment_header): the selected genre and title, and the four colour
 * buttons (1 red favourite, 2 green EPG, 3 yellow quality, 4 blue search). Dirty bits: 1 genre,
 * 2 title, 4 full invalidate.
 */
public class FragmentHeaderBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so a pass is pending from creation; the constructor's
     * invalidateAll then narrows it to 4.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout headerRoot;
    @NonNull
    public final AppCompatTextView genreText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatButton launchButton;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatButton toggleButton;
    @NonNull
    public final AppCompatButton titleButton;
    @Nullable
    public ContentIndex.Index.Genre genre;
    @Nullable
    public String title;

    static {
        // The buttons go to slots 3 to 6 in this order, and the constructor reads them into the
        // launch, action, toggle and title button fields. Slots 0 to 2, the root and the two
        // texts, come from the layout's binding tags.
        VIEW_IDS.put(R.id.header_fav_button, 3);
        VIEW_IDS.put(R.id.header_epg_button, 4);
        VIEW_IDS.put(R.id.header_quality_button, 5);
        VIEW_IDS.put(R.id.header_search_button, 6);
    }

    public FragmentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private FragmentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.headerRoot = (ConstraintLayout) views[0];
        this.genreText = (AppCompatTextView) views[1];
        this.titleText = (AppCompatTextView) views[2];
        this.launchButton = (AppCompatButton) views[3];
        this.actionButton = (AppCompatButton) views[4];
        this.toggleButton = (AppCompatButton) views[5];
        this.titleButton = (AppCompatButton) views[6];
        this.headerRoot.setTag(null);
        this.genreText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setGenre(@Nullable ContentIndex.Index.Genre genre) {
        this.genre = genre;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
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
            flags = this.dirtyFlags;
            // Clearing the flags under the lock lets a setter that runs mid-pass raise its bit
            // again and get a new pass.
            this.dirtyFlags = 0;
        }
        if ((flags & 5) != 0) {
            // A null genre writes null; otherwise the genre's name field is shown. For example,
            // flags of 4 after construction give 4 & 5 = 4, which writes the genre, and 4 & 6 = 4,
            // which writes the title; both are null until set.
            TextViewBindingAdapter.setText(this.genreText, this.genre == null ? null : this.genre.name);
        }
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, this.title);
        }
    }
}
