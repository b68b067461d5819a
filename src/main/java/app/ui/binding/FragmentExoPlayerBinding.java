/*
 * Holds the player screen's views without binding any data. The constructor reads eight views by
 * id from a nine-slot array into final fields. The binding never reports pending work, so
 * invalidateAll and executeBindings do nothing. bind wraps an already inflated view with no
 * binding component.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rediptv.plus.R;

/**
 * Binding of fragment_exo_player (movie and series players): the player view, its buttons and the
 * side lists; views are found by id and nothing is bound.
 */
public class FragmentExoPlayerBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final PlayerView exoPlayerView;
    public final AppCompatTextView contentName;
    public final AppCompatImageButton exoPrev;
    public final AppCompatImageButton exoNext;
    public final AppCompatImageButton playerEpisode;
    public final AppCompatImageButton playerSubtitle;
    public final ConstraintLayout listConstraintLayout;
    public final ListView subtitleListView;

    static {
        // Each id maps to the slot the constructor reads: player view 1, title 2, previous 3, next
        // 4, episode button 5, subtitle button 6, list container 7 and subtitle list 8; slot 0 is
        // never read.
        VIEW_IDS.put(R.id.exoPlayerView, 1);
        VIEW_IDS.put(R.id.contentName, 2);
        VIEW_IDS.put(R.id.exoPrev, 3);
        VIEW_IDS.put(R.id.exoNext, 4);
        VIEW_IDS.put(R.id.playerEpisode, 5);
        VIEW_IDS.put(R.id.playerSubtitle, 6);
        VIEW_IDS.put(R.id.list_constraint_layout, 7);
        VIEW_IDS.put(R.id.subtitleListView, 8);
    }

    public FragmentExoPlayerBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots, numbered 0 to 8, so the highest mapped slot, 8, fits; a higher slot number
        // in VIEW_IDS would need a larger count here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_IDS));
    }

    private FragmentExoPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.exoPlayerView = (PlayerView) views[1];
        this.contentName = (AppCompatTextView) views[2];
        this.exoPrev = (AppCompatImageButton) views[3];
        this.exoNext = (AppCompatImageButton) views[4];
        this.playerEpisode = (AppCompatImageButton) views[5];
        this.playerSubtitle = (AppCompatImageButton) views[6];
        this.listConstraintLayout = (ConstraintLayout) views[7];
        this.subtitleListView = (ListView) views[8];
        // Stores this binding on the root under R.id.dataBinding, so DataBindingUtil can find it
        // from the view.
        view.setTag(R.id.dataBinding, this);
    }

    public static FragmentExoPlayerBinding bind(View view) {
        return new FragmentExoPlayerBinding(null, view);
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
    }
}
