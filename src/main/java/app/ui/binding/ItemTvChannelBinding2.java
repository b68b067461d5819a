/*
 * Fills a channel row: setItem drives the logo and name, and setNumber drives the number text.
 * Each setter has its own bit, so updating the number alone does not reload the logo.
 * invalidateAll sets bit 4, which both branches accept. The mask is taken and cleared under this
 * object's lock before the fields are read.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.rediptv.plus.R;

/**
 * Binds item_tv_channel; every view is found by its binding tag. Dirty bits: 1 item, 2 number, 4 full invalidate.
 */
public class ItemTvChannelBinding2 extends ItemTvChannelBinding {
    /**
     * All bits are set until the constructor's invalidateAll leaves 4.
     */
    public long dirtyFlags = -1L;

    public ItemTvChannelBinding2(DataBindingComponent bindingComponent, View root) {
        // Six tagged views give six slots, used in the order the base constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemTvChannelBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) views[0], (androidx.appcompat.widget.AppCompatTextView) views[1], (androidx.appcompat.widget.AppCompatImageView) views[2], (androidx.appcompat.widget.AppCompatTextView) views[3], (androidx.appcompat.widget.AppCompatImageView) views[4], (androidx.appcompat.widget.AppCompatImageView) views[5]);
        this.container.setTag(null);
        this.numberText.setTag(null);
        this.logo.setTag(null);
        this.nameText.setTag(null);
        this.tvFavIcon.setTag(null);
        this.tvDvrIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(com.welvania.iptv.api.models.contentlist.LiveItem item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setNumber(int number) {
        this.mNumber = number;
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
        // Bits 1 and 4 reach this branch: setNumber alone leaves flags at 2, and 2 & 5 = 0, so no
        // image is requested.
        if ((flags & 5) != 0) {
            // A null item passes null for both the image URL and the title.
            BindingAdapters.loadImage(this.logo, this.mItem == null ? null : this.mItem.getImageUrl());
            TextViewBindingAdapter.setText(this.nameText, this.mItem == null ? null : this.mItem.getTitle());
        }
        // Bits 2 and 4 reach the number: setItem alone gives 1 & 6 = 0.
        if ((flags & 6) != 0) {
            // The int becomes its decimal text, so 12 shows as "12" and a number never set shows
            // as "0".
            TextViewBindingAdapter.setText(this.numberText, String.valueOf(this.mNumber));
        }
    }
}
