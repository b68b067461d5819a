/*
 * Base class for the kids language screen binding: it forwards the binding component, root view
 * and local field count to ViewDataBinding and keeps the language grid view in a public final
 * field for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class KidsLanguageRootBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final GridView kidsLanguageGridView;

    static {
        DEFAULT_VALUE = 0;
    }

    public KidsLanguageRootBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline kidsGuideline6, Guideline kidsGuideline7, Guideline kidsGuideline8, Guideline kidsGuideline9, Guideline kidsGuideline10, Guideline kidsGuideline11, GridView kidsLanguageGridView2, AppCompatTextView kidsYearHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kidsLanguageGridView = kidsLanguageGridView2;
    }
}
