package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.util.VerticalTextView;

/**
 * Base of the adult VOD screen (fragment_adult_vod): the genre list, the title grid (adultVodList,
 * also reached as adultGrid), the vertical label shown while the genres are folded, and the header.
 */
public abstract class AdultVodFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AdultFragmentHeaderBinding adultHeader;
    public final ListView adultGenres;
    public final GridView adultVodList;
    public final GridView adultGrid;
    public final VerticalTextView adultVerticalText;

    public AdultVodFragmentBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout,
            AdultFragmentHeaderBinding adultHeader, ListView adultGenres, GridView adultVodList, VerticalTextView adultVerticalText) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.adultHeader = adultHeader;
        this.adultGenres = adultGenres;
        this.adultVodList = adultVodList;
        this.adultGrid = adultVodList;
        this.adultVerticalText = adultVerticalText;
    }
}
