/*
 * Binds the VOD screen: the genre title and page number text views on the main layout, plus an
 * included header layout whose own binding receives the year, language and category. Each variable
 * change sets a bit in dirtyFlags and requests a rebind. executeBindings takes those bits, writes
 * only the views whose mask matches, pushes values into the header and then runs the header's
 * bindings right away. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the
 * header, so the two bindings stay in step.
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
import androidx.lifecycle.LifecycleOwner;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.util.VerticalTextView;

import java.util.Objects;

public class FragmentVodBinding extends VodFragmentBindingBase {
    public final ConstraintLayout rootLayout;
    /**
     * Describes one include: slot 3 of the root's ten-slot array is the vod_fragment_header
     * layout, which mapBindings binds as its own child binding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller sees pending bindings until
        // both bindings have run.
        return this.header.hasPendingBindings();
    }

    static {
        includedLayouts.setIncludes(0, new String[]{headerLayoutName()}, new int[]{3}, new int[]{R.layout.vod_fragment_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vodGridView, 4);
        viewIdMap.put(R.id.vodGenres, 5);
        viewIdMap.put(R.id.vodVerticalText, 6);
        viewIdMap.put(R.id.page_no_constraint, 7);
        viewIdMap.put(R.id.header_gap_textview, 8);
        viewIdMap.put(R.id.progress, 9);
    }

    public FragmentVodBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 10, FragmentVodBinding.includedLayouts, FragmentVodBinding.viewIdMap));
    }

    // Receives the views mapped by the public constructor.
    private FragmentVodBinding(DataBindingComponent component, View rootView, Object[] views) {
        // Slot 3 arrives as the header's binding object, not as a plain view; slots 4 to 9 come
        // from viewIdMap, and slots 1 and 2 from binding tags.
        super(component, rootView, 1, (AppCompatTextView) views[8], (AppCompatTextView) views[1], (ConstraintLayout) views[7], (TrailingCircularDotsLoader) views[9], (AppCompatTextView) views[2], (VodHeaderBinding) views[3], (ListView) views[5], (GridView) views[4], (VerticalTextView) views[6]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.mGenrePageTitle.setTag(null);
        this.textViewPageNumber.setTag(null);
        VodHeaderBinding vodHeaderBinding = this.header;
        if (vodHeaderBinding != null) {
            // Registers the header as a child binding of this one.
            setContainedBinding(vodHeaderBinding);
        }
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static String defaultPageNumber() {
        return "0";
    }

    public static String headerLayoutName() {
        return "vod_fragment_header";
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is the full-rebind bit, and every mask in executeBindings includes it, so a
            // fresh binding writes all views and all header values.
            this.dirtyFlags = 128L;
        }
        // The header is marked dirty as well, so its next pass rebinds all of its own views.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its lifecycle-aware bindings follow this screen's
        // lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPageNumber(String pageNumber) {
        this.mPageNumber = pageNumber;
        synchronized (this) {
            // Bit 2 marks the page number; executeBindings tests it through mask 130.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String realPageNumber;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String pageNumber = this.mPageNumber;
        String mTitle = this.title;
        DralatraYear year = this.mYearItem;
        DralatraLanguage language = this.mLanguageItem;
        String category = this.category;
        // Each mask pairs one variable bit with the full-rebind bit 128: 130 for the page number,
        // 132 the title, 136 the year, 144 the header check, 160 the language and 192 the
        // category.
        boolean isLongNonZero = (dirtyFlags & 130) != 0;
        boolean isLongNonZero2 = false;
        if (isLongNonZero) {
            isLongNonZero2 = pageNumber == null;
            if (isLongNonZero) {
                if (isLongNonZero2) {
                    // Bits 512 and 256 record, on the local copy only, which branch the
                    // page-number null check took.
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        }
        boolean isLongNonZero3 = (dirtyFlags & 132) != 0;
        boolean isLongNonZero4 = (dirtyFlags & 136) != 0;
        boolean isLongNonZero5 = (dirtyFlags & 144) != 0;
        boolean isLongNonZero6 = (dirtyFlags & 160) != 0;
        boolean isLongNonZero7 = (dirtyFlags & 192) != 0;
        boolean isLongNonZero8 = (dirtyFlags & 130) != 0;
        if (isLongNonZero8) {
            // A null page number shows defaultPageNumber's "0". For example, after
            // setPageNumber(null) on clean flags, the flags are 2, 2 & 130 is non-zero, and the
            // text becomes "0".
            realPageNumber = isLongNonZero2 ? defaultPageNumber() : pageNumber;
        } else {
            realPageNumber = null;
        }
        if (isLongNonZero3) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mGenrePageTitle, mTitle);
        }
        if (isLongNonZero8) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPageNumber, realPageNumber);
        }
        if (isLongNonZero5) {
            Objects.requireNonNull((VodFragmentHeaderBinding) this.header);
        }
        if (isLongNonZero6) {
            this.header.setLanguage(language);
        }
        if (isLongNonZero7) {
            this.header.setCategory(category);
        }
        if (isLongNonZero4) {
            this.header.setYear(year);
        }
        // Runs the header's pending bindings now instead of waiting for its own scheduled pass, so
        // header views update in the same pass as this layout.
        executeBindingsOn(this.header);
    }
}
