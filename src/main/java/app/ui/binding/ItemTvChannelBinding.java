/*
 * Declares the six views of a channel row and the two values they show, a live item and its list
 * number, so adapters can work with the abstract type. A subclass collects the views from the
 * layout and passes them to the constructor. It also implements the setters, which store into
 * mItem and mNumber and schedule a rebind. inflate asks the data binding library for the binding
 * of item_tv_channel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Base of the item_tv_channel binding. One row of the channel list: number, logo, name, favourite and catch-up icons.
 */
public abstract class ItemTvChannelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView numberText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvFavIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvDvrIcon;
    @Nullable
    protected com.welvania.iptv.api.models.contentlist.LiveItem mItem;
    /**
     * A plain int, so it holds 0 until setNumber is called.
     */
    protected int mNumber;

    /**
     * The views are assigned by parameter position, so a subclass has to pass them in the order of
     * the fields.
     */
    public ItemTvChannelBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatTextView numberText, androidx.appcompat.widget.AppCompatImageView logo, androidx.appcompat.widget.AppCompatTextView nameText, androidx.appcompat.widget.AppCompatImageView tvFavIcon, androidx.appcompat.widget.AppCompatImageView tvDvrIcon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.numberText = numberText;
        this.logo = logo;
        this.nameText = nameText;
        this.tvFavIcon = tvFavIcon;
        this.tvDvrIcon = tvDvrIcon;
    }

    @Nullable
    public com.welvania.iptv.api.models.contentlist.LiveItem getItem() {
        return this.mItem;
    }

    /**
     * Implementations store the item and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable com.welvania.iptv.api.models.contentlist.LiveItem item);

    public int getNumber() {
        return this.mNumber;
    }

    public abstract void setNumber(int number);

    @NonNull
    public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_tv_channel, parent, attachToParent, null);
    }
}
