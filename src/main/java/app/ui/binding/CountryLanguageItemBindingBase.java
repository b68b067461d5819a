/*
 * Abstract data binding for a row that shows one country-and-language entry. It holds the row's
 * root ConstraintLayout and text view, and keeps the bound ContentIndex.CountryAndLanguage for a
 * subclass to set and render.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.contentindex.ContentIndex;

public abstract class CountryLanguageItemBindingBase extends ViewDataBinding {

    /**
     * A static final with no initializer on its declaration, so the static block at the end must
     * assign it; it is 0.
     */
    public static final int DEFAULT_ID;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView;
    @Nullable
    protected ContentIndex.CountryAndLanguage countryLanguage;

    public CountryLanguageItemBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    public ContentIndex.CountryAndLanguage getCountryLanguage() {
        return this.countryLanguage;
    }

    public abstract void setCountryLanguage(ContentIndex.CountryAndLanguage countryLanguage);

    static {
        DEFAULT_ID = 0;
    }
}
