/*
 * Binds a season heading. It reads the season inherited from SeasonItemBinding, puts "Season " in
 * front of its number and writes the result into titleView when a season change or a full rebind
 * is flagged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.series.Season;

public class SeasonTitleBinding extends SeasonItemBinding {

    public long mDirtyFlags = -1L;

    public SeasonTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root and the title view, both found by layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SeasonTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[1]);
        this.rootLayout.setTag((Object)null);
        this.titleView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Season season = this.season;
        String value = null;
        // Mask 3 joins bit 1 and bit 2, the bit that invalidateAll sets.
        long dirtyFlags2 = dirtyFlags & 3L;
        if (dirtyFlags2 != 0L) {
            if (season != null) {
                value = season.number;
            }

            // For a season whose number is "3", the label becomes "Season 3".
            value = getSeasonPrefix() + value;
        }

        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, value);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone; the constructor calls this, so the first pass always writes the label.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * The trailing space separates the word from the number in the built label.
     */
    @NonNull
    public static String getSeasonPrefix() {
        return "Season ";
    }
}
