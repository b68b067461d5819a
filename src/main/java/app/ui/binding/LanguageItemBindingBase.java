/*
 * Abstract base for a language row binding. It holds the root layout, the name text view and the
 * bound DralatraLanguage, and leaves setLanguage to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;

public abstract class LanguageItemBindingBase extends ViewDataBinding {

    /**
     * Assigned 0 in the static initializer rather than on its declaration.
     */
    public static final int DEFAULT_ID;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameView;
    /**
     * Null until setLanguage runs; getLanguage returns the last stored value.
     */
    @Nullable
    protected DralatraLanguage language;

    public LanguageItemBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
    }
    public DralatraLanguage getLanguage() {
        return this.language;
    }

    public abstract void setLanguage(DralatraLanguage language);

    static {
        DEFAULT_ID = 0;
    }
}
