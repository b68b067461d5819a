/*
 * Fills a programme row from two independent inputs: setProgramme drives the title and
 * setTimeValue drives the time range. Each setter marks its own bit, so changing one input leaves
 * the other view untouched in the next pass. invalidateAll sets bit 4, which both checks accept.
 * executeBindings takes and clears the mask under the lock before it reads the fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.rediptv.plus.R;

/**
 * Binds item_epg_program; every view is found by its binding tag. Dirty bits: 1 programme, 2 timeValue, 4 full invalidate.
 */
public class ItemEpgProgramBinding2 extends ItemEpgProgramBinding {
    /**
     * All bits are set until the constructor's invalidateAll leaves 4.
     */
    public long dirtyFlags = -1L;

    public ItemEpgProgramBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemEpgProgramBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) views[0], (androidx.appcompat.widget.AppCompatTextView) views[1], (androidx.appcompat.widget.AppCompatTextView) views[2], (com.google.android.material.progressindicator.LinearProgressIndicator) views[3]);
        this.container.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.progressIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setProgramme(com.welvania.iptv.api.models.epg.Programme programme) {
        this.mProgramme = programme;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setTimeValue(app.tv.ui.model.TimeValue timeValue) {
        this.mTimeValue = timeValue;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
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
        // Bits 1 and 4 reach the title: setTimeValue alone leaves flags at 2, and 2 & 5 = 0, so
        // the title is kept.
        if ((flags & 5) != 0) {
            // The title is the text of the first entry in the programme's title list; a null
            // programme or an empty list gives null.
            TextViewBindingAdapter.setText(this.titleText, this.mProgramme == null || this.mProgramme.getTitle().isEmpty() ? null : this.mProgramme.getTitle().get(0).getText());
        }
        if ((flags & 6) != 0) {
            // For example, a start of 20:00 and a stop of 21:30 give "20:00 - 21:30"; a null time
            // value gives null.
            TextViewBindingAdapter.setText(this.timeText, this.mTimeValue == null ? null : this.mTimeValue.startTime + " - " + this.mTimeValue.stopTime);
        }
    }
}
