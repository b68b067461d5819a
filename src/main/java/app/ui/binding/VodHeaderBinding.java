package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;

/**
 * Base of the VOD screen's header (vod_fragment_header): back, search and language buttons, the
 * chosen language, year and category.
 */
public abstract class VodHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView backBtn4;
    public final LinearLayout searchSAC;
    public final LinearLayout favourites;
    public final LinearLayout llFav4;
    public final AppCompatTextView languageText;
    public final AppCompatTextView yearText;
    public final AppCompatTextView categoryText;
    public DralatraLanguage mLanguage;
    public DralatraYear mYear;
    public String mCategory;

    protected VodHeaderBinding(Object component, View root, int localFieldCount, AppCompatImageView backBtn4, LinearLayout searchSAC,
                               LinearLayout favourites, LinearLayout llFav4, AppCompatTextView languageText, AppCompatTextView yearText,
                               AppCompatTextView categoryText) {
        super(component, root, localFieldCount);
        this.backBtn4 = backBtn4;
        this.searchSAC = searchSAC;
        this.favourites = favourites;
        this.llFav4 = llFav4;
        this.languageText = languageText;
        this.yearText = yearText;
        this.categoryText = categoryText;
    }

    public abstract void setLanguage(DralatraLanguage language);

    public abstract void setYear(DralatraYear year);

    public abstract void setCategory(String category);
}
