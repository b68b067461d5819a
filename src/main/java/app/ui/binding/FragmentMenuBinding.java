package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.menu.listeners.holder.MenuFragmentHolder;

/**
 * Base class for the player controls screen. mMenuFragment holds the bound holder value.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
    public MenuFragmentHolder mMenuFragment;
    public final PlayerView playerView;
    public final AppCompatButton btnBack;
    public final AppCompatButton btnForward;
    public final AppCompatButton btnPlay;
    public final AppCompatButton btnAudioTrack;
    public final AppCompatButton btnSubtitle;
    public final AppCompatButton btnSpeed;
    public final Guideline layoutGuideline;

    /**
     * Of the fourteen guidelines, only layoutGuideline (the sixth) is kept. The rest are accepted
     * only so the argument list matches the layout.
     */
    public FragmentMenuBinding(Object component, View rootView, int viewCount, PlayerView playerView,
            AppCompatButton btnBack, AppCompatButton btnForward, AppCompatButton btnPlay,
            AppCompatButton btnAudioTrack, AppCompatButton btnSubtitle, AppCompatButton btnSpeed,
            Guideline guideline, Guideline guideline1, Guideline guideline2, Guideline guideline3,
            Guideline guideline4, Guideline layoutGuideline, Guideline guideline5, Guideline guideline6,
            Guideline guideline7, Guideline guideline8, Guideline guideline9, Guideline guideline10,
            Guideline guideline11, Guideline guideline12) {
        super(component, rootView, viewCount);
        this.playerView = playerView;
        this.btnBack = btnBack;
        this.btnForward = btnForward;
        this.btnPlay = btnPlay;
        this.btnAudioTrack = btnAudioTrack;
        this.btnSubtitle = btnSubtitle;
        this.btnSpeed = btnSpeed;
        this.layoutGuideline = layoutGuideline;
    }
}
