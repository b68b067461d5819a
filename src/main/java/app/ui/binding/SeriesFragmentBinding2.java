/*
 * Binds a series screen's title, header title, year, language and subtitle into two text views and
 * an included vod header. Setters store a value, raise one bit and request a rebind.
 * executeBindings takes and clears the bits, writes the changed text views and passes year,
 * language and subtitle to the header through its setters. It then runs the header's own bindings
 * in the same pass. A null title is shown as 0, and invalidateAll and setLifecycleOwner are passed
 * on to the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.util.VerticalTextView;

public class SeriesFragmentBinding2 extends SeriesFragmentBinding {

    /**
     * Ten slots: root 0, bound text views 1 and 2, the header include 3, and six views by id in
     * slots 4 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bits: 0x2 title, 0x4 header title, 0x8 year, 0x20 language, 0x40 subtitle, and 128 from
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // The vod_fragment_header layout inside root slot 0 is bound into slot 3, which the
        // constructor casts to VodHeaderBinding.
        INCLUDES.setIncludes(0, new String[]{vodFragmentHeaderLayout()}, new int[]{3}, new int[]{R.layout.vod_fragment_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.seriesGridView, 4);
        VIEW_IDS.put(R.id.seriesGenres, 5);
        VIEW_IDS.put(R.id.seriesVerticalText, 6);
        VIEW_IDS.put(R.id.page_no_constraint, 7);
        VIEW_IDS.put(R.id.header_gap_textview, 8);
        VIEW_IDS.put(R.id.progress, 9);
    }

    public final ConstraintLayout rootLayout;

    public SeriesFragmentBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }

    private SeriesFragmentBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] views) {
        super(bindingComponent, view, 1,
                (AppCompatTextView) views[8], (AppCompatTextView) views[1], (ConstraintLayout) views[7],
                (TrailingCircularDotsLoader) views[9], (VodHeaderBinding) views[3], (ListView) views[5], (GridView) views[4],
                (VerticalTextView) views[6], (AppCompatTextView) views[2]
        );
        // The root is held in this class; slot 0 is not among the base constructor's arguments.
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.headerTextview.setTag(null);
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.seriesTitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets 128 and invalidates the header, so the first pass pushes every value.
        invalidateAll();
    }

    public static String zeroValue() {
        return "0";
    }
    public static String vodFragmentHeaderLayout() {
        return "vod_fragment_header";
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one lock keeps a bit raised mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String title = this.title;
        final String headerTitle = this.headerTitle;
        final DralatraYear year = this.year;
        final DralatraLanguage language = this.language;
        final String subtitle = this.subtitle;
        // 130 is 128 plus the title bit; after setTitle(null) the flags are 2, titleIsNull becomes
        // 1 and the title view shows 0.
        final long dirtyFlags2 = dirtyFlags & 130;
        int titleIsNull = 0;
        String titleText = null;
        if (dirtyFlags2 != 0L) {
            if (title == null) {
                titleIsNull = 1;
            }
            if (dirtyFlags2 != 0L) {
                // Adds 512 for a null title or 256 otherwise, but only to the local copy, since
                // the field was already cleared.
                dirtyFlags |= (titleIsNull != 0 ? 512L : 256L);
            }
        }
        // a missing title is shown as "0"
        if ((dirtyFlags & 130L) != 0L) {
            titleText = titleIsNull != 0 ? zeroValue() : title;
        }

        // Masks are 132 header title, 160 language, 192 subtitle and 136 year; the last three go
        // to the header through its setters.
        if ((dirtyFlags & 132) != 0L) {
            TextViewBindingAdapter.setText(this.headerTextview, headerTitle);
        }
        if ((dirtyFlags & 160L) != 0L) {
            this.headerBinding.setLanguage(language);
        }
        if ((dirtyFlags & 192L) != 0L) {
            this.headerBinding.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 136L) != 0L) {
            this.headerBinding.setYear(year);
        }
        if ((dirtyFlags & 130L) != 0L) {
            TextViewBindingAdapter.setText(this.seriesTitleView, titleText);
        }
        // Runs the header's pending bindings right away so the values pushed above appear in this
        // pass.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding's flags or the header's are nonzero.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending bits, which loses nothing because 128 is in every
            // mask.
            this.dirtyFlags = 128L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // Only setTitle notifies property listeners; the other setters flag and rebind without
        // notifying.
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setHeaderTitle(final String headerTitle) {
        this.headerTitle = headerTitle;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setYear(final DralatraYear year) {
        this.year = year;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLanguage(final DralatraLanguage language) {
        this.language = language;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }
        requestRebind();
    }
}
