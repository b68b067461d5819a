/*
 * Base for the kids header binding, storing the year and language variables that
 * KidsFragmentHeaderBinding formats, plus the root layout, the filter text view and the two row
 * layouts. The category, gap, language and year text views and both icons are accepted by the
 * constructor but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;

public abstract class KidsHeaderBindingBase extends ViewDataBinding {
    /**
     * KidsFragmentHeaderBinding.executeBindings reads both fields; null is allowed and is passed
     * on to the format string.
     */
    public DralatraYear mYear;
    public DralatraLanguage mLanguage;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView kidsText;
    public final LinearLayout llLanguage;
    public final LinearLayout llYear;

    public KidsHeaderBindingBase(Object component, View rootView, int viewCount,
            ConstraintLayout rootLayout, AppCompatTextView headerCategoryTextview,
            AppCompatTextView headerGapTextview, AppCompatTextView kidsText,
            AppCompatTextView kidsLanguageText, AppCompatTextView kidsYearText,
            LinearLayout llLanguage, LinearLayout llYear,
            AppCompatImageView languageIcon,
            AppCompatImageView yearIcon) {
        super(component, rootView, viewCount);
        this.rootLayout = rootLayout;
        this.kidsText = kidsText;
        this.llLanguage = llLanguage;
        this.llYear = llYear;
    }
}
