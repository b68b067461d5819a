/*
 * Base for the language dialog binding; of the six guidelines and the grid passed in, only the
 * grid is kept, as languageGrid.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SelectLanguageDialogBinding extends ViewDataBinding {
    public static final int LAYOUT_VARIANT;
    public final GridView languageGrid;

    static {
        LAYOUT_VARIANT = 0;
    }

    public SelectLanguageDialogBinding(Object component, View rootView, int viewCount,
            Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
            Guideline guideline5, Guideline guideline6, GridView languageGridView) {
        super(component, rootView, viewCount);
        this.languageGrid = languageGridView;
    }
}
