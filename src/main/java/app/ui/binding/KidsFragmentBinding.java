/*
 * Binds the kids screen layout, nesting the kids_fragment_header layout as a child binding and
 * pushing four variables into the views: title text, page number text, year and language. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and calls
 * requestRebind. executeBindings then takes a snapshot of the flags, clears them and updates only
 * the targets whose bits are set. Year and language go into the header binding's own fields, and
 * the header's pending work runs at the end of the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class KidsFragmentBinding extends KidsFragmentBindingBase {
    /**
     * Nine slots in all; the one include is described in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 128 alone.
     */
    public long mDirtyFlags = -1;

    static {
        // Places the included header layout inside the root view (slot 0) and stores its binding
        // in slot 3, which the constructor casts to KidsHeaderBindingBase.
        sIncludes.setIncludes(0, new String[]{getHeaderLayoutName()}, new int[]{3}, new int[]{R.layout.kids_fragment_header});
        // Views found by resource id, with their slots; slots 1 and 2 (page number and title) are
        // found through layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kidsGridView, 4);
        sViewsWithIds.put(R.id.kidsGenre, 5);
        sViewsWithIds.put(R.id.page_no_constraint, 6);
        sViewsWithIds.put(R.id.header_gap_textview, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    public KidsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private KidsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers drive the casts: 7 is the header gap text, 3 the header, 5 the genre
        // list, 4 the grid, 1 the page number, 6 its container, 8 the loader and 2 the title. One
        // local field is reserved.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[7], (KidsHeaderBindingBase) bindings[3], (ListView) bindings[5], (GridView) bindings[4], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[6], (TrailingCircularDotsLoader) bindings[8], (AppCompatTextView) bindings[2]);
        // Registering the header as a contained binding ties it into this binding's rebind
        // handling.
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout's binding tags on the views that mapBindings found by tag; views
        // mapped by id carry none.
        this.rootLayout.setTag(null);
        this.pageNo.setTag(null);
        this.title.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        requestRebind();
    }

    public void setPageNoText(@Nullable String pageNoText) {
        this.pageNoText = pageNoText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        requestRebind();
    }

    public void setYear(@Nullable DralatraYear year) {
        this.year = year;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        requestRebind();
    }

    public void setLanguage(@Nullable DralatraLanguage language) {
        this.language = language;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        requestRebind();
    }

    public static String getHeaderLayoutName() {
        return "kids_fragment_header";
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 stands for a full rebind; every mask in executeBindings includes it, so all
            // targets are refreshed on the next pass. It replaces any bits already set.
            this.mDirtyFlags = 128;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the header also counts, even when this binding's own flags are
        // zero.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included header observing under the same lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a setter that runs meanwhile sets its bit for
            // the next pass and the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleTextValue = this.titleText;
        String pageNoTextValue = this.pageNoText;
        DralatraYear yearValue = this.year;
        DralatraLanguage languageValue = this.language;
        // Each mask pairs one setter bit with 128. After setPageNoText alone the flags are 4: 4 &
        // 132 is nonzero, so the page number is written, while 4 & 130 is zero, so the title is
        // left alone.
        long titleDirty = dirtyFlags & 130;
        long pageNoDirty = dirtyFlags & 132;
        long languageDirty = dirtyFlags & 160;
        if ((136 & dirtyFlags) != 0) {
            // The cast requires the header to be a KidsFragmentHeaderBinding; any other subclass of the
            // base throws here.
            KidsFragmentHeaderBinding headerBinding = (KidsFragmentHeaderBinding) this.header;
            // The year is written straight into the header's field; the header's bit 1 is set
            // under the header's own lock, and the header schedules its own rebind.
            headerBinding.mYear = yearValue;
            synchronized (headerBinding) {
                headerBinding.dirtyFlags |= 1L;
            }
            headerBinding.notifyPropertyChanged(42);
            headerBinding.requestRebind();
        }
        if (languageDirty != 0) {
            KidsFragmentHeaderBinding headerBinding = (KidsFragmentHeaderBinding) this.header;
            // Same path as the year, using header bit 4 and property id 22.
            headerBinding.mLanguage = languageValue;
            synchronized (headerBinding) {
                headerBinding.dirtyFlags |= 4L;
            }
            headerBinding.notifyPropertyChanged(22);
            headerBinding.requestRebind();
        }
        if (pageNoDirty != 0) {
            TextViewBindingAdapter.setText(this.pageNo, pageNoTextValue);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.title, titleTextValue);
        }
        // Runs the header's pending bindings now, so the year and language just written appear in
        // this pass.
        executeBindingsOn(this.header);
    }
}
