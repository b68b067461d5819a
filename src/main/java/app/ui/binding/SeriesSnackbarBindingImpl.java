/*
 * Implements the series snackbar's binding with a dirty-flag mask. setSeries and setMessage store
 * their value, raise bit 1 or bit 2 and request a rebind, while invalidateAll replaces the flags
 * with 4. executeBindings reads and clears the flags under the lock, then updates only the texts
 * whose own bit, or the full-refresh bit, is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.series.Data;

/**
 * Binding of series_snackbar_layout. Bit 1 is the series, bit 2 the message, bit 4 the full
 * refresh.
 */
public class SeriesSnackbarBindingImpl extends SeriesSnackbarLayoutBinding {
    public long dirtyFlags = -1L;

    public SeriesSnackbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots, in this order: root layout, series name and message, matching the casts
        // below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private SeriesSnackbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (ConstraintLayout) views[0], (AppCompatTextView) views[1], (AppCompatTextView) views[2]);
        this.rootLayout.setTag(null);
        this.seriesName.setTag(null);
        this.messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSeries(Data series) {
        this.mSeries = series;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.mMessage = message;
        synchronized (this) {
            this.dirtyFlags |= 2L;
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
        // 5 is bits 1 and 4, so the series name is redrawn after setSeries or a full refresh, and
        // a null series sets it to null. Flags of 2, from setMessage alone, skip this branch.
        if ((flags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.seriesName, mSeries == null ? null : mSeries.title);
        }
        // 6 is bits 2 and 4, so flags of 1, from setSeries alone, leave the message view
        // untouched.
        if ((flags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, mMessage);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
