package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;

/**
 * Binds the VOD header: the language name, the year and the category into their texts.
 */
public class VodFragmentHeaderBinding extends VodHeaderBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.backBtn4, 1);
        viewIdMap.put(R.id.searchSAC, 2);
        viewIdMap.put(R.id.favourites, 3);
        viewIdMap.put(R.id.llFav4, 4);
        viewIdMap.put(R.id.languageText, 5);
        viewIdMap.put(R.id.yearText, 6);
        viewIdMap.put(R.id.categoryText, 7);
    }

    public VodFragmentHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIdMap));
    }

    private VodFragmentHeaderBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (AppCompatImageView) views[1], (LinearLayout) views[2], (LinearLayout) views[3],
                (LinearLayout) views[4], (AppCompatTextView) views[5], (AppCompatTextView) views[6], (AppCompatTextView) views[7]);
        ((View) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLanguage(DralatraLanguage language) {
        this.mLanguage = language;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setYear(DralatraYear year) {
        this.mYear = year;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void setCategory(String category) {
        this.mCategory = category;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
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
            this.dirtyFlags = 0;
        }
        if ((flags & 9) != 0) {
            TextViewBindingAdapter.setText(this.languageText, this.mLanguage == null ? null : this.mLanguage.name);
        }
        if ((flags & 10) != 0) {
            TextViewBindingAdapter.setText(this.yearText, this.mYear == null ? null : this.mYear.year);
        }
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(this.categoryText, this.mCategory);
        }
    }
}
