/*
 * Wraps an episode row of the player in the EpisodeItemBinding type. The constructor collects the
 * container and the label, clears their binding tags and attaches itself to the root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binding of item_exo_episode; the adapter writes the label itself, so there is nothing to bind.
 */
public class ItemExoEpisodeBinding extends EpisodeItemBinding {

    public ItemExoEpisodeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ItemExoEpisodeBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (ConstraintLayout) views[0], (AppCompatTextView) views[1]);
        this.container.setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; with no dirty mask there is nothing to reset.
        requestRebind();
    }
}
