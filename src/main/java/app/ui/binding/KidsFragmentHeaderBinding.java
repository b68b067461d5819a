/*
 * Binds the kids screen header by formatting the chosen language name and year through the
 * kids_filter_text string resource into one text view. The constructor maps ten slots, passes the
 * header's text views, row layouts and icons to KidsHeaderBindingBase, and sets the full-rebind
 * flag. executeBindings reads mYear and mLanguage from the base class after clearing the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;

public class KidsFragmentHeaderBinding extends KidsHeaderBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        viewIdMap.put(R.id.header_category_textview, 2);
        viewIdMap.put(R.id.header_gap_textview, 3);
        viewIdMap.put(R.id.ll_language_1, 4);
        viewIdMap.put(R.id.tv_fragment_icon_2, 5);
        viewIdMap.put(R.id.kidsLanguageText, 6);
        viewIdMap.put(R.id.ll_year_2, 7);
        viewIdMap.put(R.id.tv_fragment_icon_3, 8);
        viewIdMap.put(R.id.kidsYearText, 9);
    }

    public KidsFragmentHeaderBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 10, null, viewIdMap));
    }

    // Receives the views mapped by the public constructor.
    private KidsFragmentHeaderBinding(DataBindingComponent component, View rootView, Object[] views) {
        // Slot 1 is the kids text view, found by its binding tag; slots 2 to 9 come from
        // viewIdMap.
        super(component, rootView, 0, (ConstraintLayout) views[0], (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[1], (AppCompatTextView) views[6], (AppCompatTextView) views[9], (LinearLayout) views[4], (LinearLayout) views[7], (AppCompatImageView) views[5], (AppCompatImageView) views[8]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.kidsText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full rebind; mask 21 in executeBindings is 16 + 4 + 1, so bits 1 and 4
            // also refresh the header text.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String language = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DralatraYear year = this.mYear;
        DralatraLanguage language2 = this.mLanguage;
        if ((dirtyFlags & 21) != 0) {
            // A null year or language object becomes a null format argument rather than being
            // skipped.
            String yearText = year != null ? year.year : null;
            if (language2 != null) {
                language = language2.name;
            }
            // From here the variable holds the formatted text, not the name; the resource is
            // looked up through the text view's own Resources.
            language = this.kidsText.getResources().getString(R.string.kids_filter_text, language, yearText);
        }
        if ((dirtyFlags & 21) != 0) {
            // When the mask does not match, the text view keeps whatever text it had.
            TextViewBindingAdapter.setText(this.kidsText, language);
        }
    }
}
