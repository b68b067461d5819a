/*
 * Declares a season row's views and keeps the season they show. setSeason stores the season and
 * then calls invalidateAll, so every change asks the subclass for a full rebind rather than a
 * per-field one.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.dralatra.series.Season;

/**
 * Base of a season row's binding (item_exo_season): the row and its "Season N" label.
 */
public abstract class SeasonItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    /**
     * Null until setSeason is called, and getSeason returns it as stored.
     */
    protected Season season;

    protected SeasonItemBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatTextView titleView) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
        invalidateAll();
    }
}
