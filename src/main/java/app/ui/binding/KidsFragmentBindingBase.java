/*
 * Abstract base for the kids screen binding. It keeps final references to the header binding, the
 * lists, the grid, the texts and the progress loader. It also exposes four nullable variables that
 * the concrete binding's setters write and its executeBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;

public abstract class KidsFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final KidsHeaderBindingBase header;
    @NonNull
    public final ListView kidsGenre;
    @NonNull
    public final GridView kidsGridView;
    @NonNull
    public final AppCompatTextView pageNo;
    @NonNull
    public final ConstraintLayout pageNoConstraint;
    @NonNull
    public final TrailingCircularDotsLoader progress;
    @NonNull
    public final AppCompatTextView title;
    /**
     * These four variables are null until set; the concrete setters assign them directly before
     * marking them dirty.
     */
    @Nullable
    public DralatraLanguage language;
    @Nullable
    public String pageNoText;
    @Nullable
    public String titleText;
    @Nullable
    public DralatraYear year;

    /**
     * headerGapTextview is accepted but not stored, so that view is reachable only through the
     * view tree.
     */
    public KidsFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView headerGapTextview, KidsHeaderBindingBase header, ListView kidsGenre, GridView kidsGridView, AppCompatTextView pageNo, ConstraintLayout pageNoConstraint, TrailingCircularDotsLoader progress, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.kidsGenre = kidsGenre;
        this.kidsGridView = kidsGridView;
        this.pageNo = pageNo;
        this.pageNoConstraint = pageNoConstraint;
        this.progress = progress;
        this.title = title;
    }
}
