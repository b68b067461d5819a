/*
 * Declares the root layout and name view of a country and language row, together with the value
 * they show. A subclass supplies the views and implements setLanguage. inflate obtains the binding
 * through the data binding library.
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
 * Base of the item_tv_language binding. One row of the country and language list: its name.
 */
public abstract class ItemTvLanguageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @Nullable
    protected com.welvania.iptv.api.models.contentindex.ContentIndex.CountryAndLanguage mLanguage;

    /**
     * The views are assigned as passed, by parameter position.
     */
    public ItemTvLanguageBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout rootLayout, androidx.appcompat.widget.AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    @Nullable
    public com.welvania.iptv.api.models.contentindex.ContentIndex.CountryAndLanguage getLanguage() {
        return this.mLanguage;
    }

    /**
     * Implementations store the value in mLanguage and schedule a rebind; null is accepted.
     */
    public abstract void setLanguage(@Nullable com.welvania.iptv.api.models.contentindex.ContentIndex.CountryAndLanguage language);

    @NonNull
    public static ItemTvLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_tv_language, parent, attachToParent, null);
    }
}
