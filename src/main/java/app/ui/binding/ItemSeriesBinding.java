/*
 * Binds a series entry. setData stores a series model and schedules a pass. executeBindings then
 * writes the model's title into titleView and hands its picture to BindingAdapters.loadImage for
 * the poster. The favourite star is collected as a view, but no bound value reaches it here. Bit 1
 * marks a new model and bit 2 a full rebind, and both go through the same branch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.series.Data;

import app.util.BindingAdapters;

/**
 * Binding of one series in the grid (item_series): poster, name and the favourite star.
 */
public class ItemSeriesBinding extends ViewDataBinding {
    /**
     * Maps views that have an id but no binding tag to their slot in the collected array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The star is found by id and lands in slot 3, after the three tagged views in slots 0 to
        // 2.
        VIEW_IDS.put(R.id.seriesFavIcon, 3);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView poster;
    public final AppCompatTextView titleView;
    public final ImageView seriesFavIcon;
    protected Data mData;
    public long dirtyFlags = -1L;

    public ItemSeriesBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: three tagged views plus the star mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    private ItemSeriesBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) views[0];
        this.poster = (AppCompatImageView) views[1];
        this.titleView = (AppCompatTextView) views[2];
        this.seriesFavIcon = (ImageView) views[3];
        // Only the tagged views get their tag cleared; seriesFavIcon was found by id, so it has no
        // binding tag to clear.
        this.rootLayout.setTag(null);
        this.poster.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSeriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ItemSeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_series, parent, attachToParent, null);
    }

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        this.mData = data;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the text and the image come from the same model even if setData runs
        // meanwhile.
        Data data = this.mData;
        // After setData flags is 1 and after invalidateAll it is 2; both share a bit with 3, so
        // either refreshes title and poster.
        if ((flags & 3L) != 0L) {
            // A null model passes null to both the text view and the image loader.
            TextViewBindingAdapter.setText(this.titleView, data == null ? null : data.title);
            BindingAdapters.loadImage(this.poster, data == null ? null : data.getPicture());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
