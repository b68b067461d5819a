package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of an episode row's binding (item_exo_episode): the row and its "Episode N" label.
 */
public abstract class EpisodeItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatTextView label;

    protected EpisodeItemBinding(Object component, View root, int localFieldCount, ConstraintLayout container, AppCompatTextView label) {
        super(component, root, localFieldCount);
        this.container = container;
        this.label = label;
    }
}
