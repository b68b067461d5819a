/*
 * Base for the VOD screen binding. It holds the bound variables that
 * FragmentVodBinding.executeBindings reads (page number, title, category, year and language) and
 * the views it writes to, including the included header's own binding. Subclasses implement
 * setPageNumber, which in FragmentVodBinding also marks the page number dirty and schedules a
 * rebind. The header gap text view passed to the constructor is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.util.VerticalTextView;

public abstract class VodFragmentBindingBase extends ViewDataBinding {
    public DralatraGenreListItem mGenreItem;
    public DralatraYear mYearItem;
    public DralatraLanguage mLanguageItem;
    /**
     * FragmentVodBinding shows a null page number as "0".
     */
    public String mPageNumber;
    public String title;
    public String category;
    public final AppCompatTextView mGenrePageTitle;
    public final ConstraintLayout pageNoConstraint;
    public final TrailingCircularDotsLoader progress;
    public final AppCompatTextView textViewPageNumber;
    /**
     * A child binding for the included header layout, not a view; FragmentVodBinding forwards
     * values and lifecycle calls to it.
     */
    public final VodHeaderBinding header;
    public final ListView vodGenres;
    public final GridView vodGridView;
    public final VerticalTextView vodVerticalText;

    public VodFragmentBindingBase(Object component, View rootView, int viewCount, AppCompatTextView headerGapTextview, AppCompatTextView genrePageTitle, ConstraintLayout pageNoConstraint, TrailingCircularDotsLoader progress, AppCompatTextView textViewPageNumber, VodHeaderBinding header, ListView vodGenres, GridView vodGridView, VerticalTextView vodVerticalText) {
        super(component, rootView, viewCount);
        this.mGenrePageTitle = genrePageTitle;
        this.pageNoConstraint = pageNoConstraint;
        this.progress = progress;
        this.textViewPageNumber = textViewPageNumber;
        this.header = header;
        this.vodGenres = vodGenres;
        this.vodGridView = vodGridView;
        this.vodVerticalText = vodVerticalText;
    }

    public abstract void setPageNumber(String str);
}
