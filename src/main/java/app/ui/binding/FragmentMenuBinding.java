/*
 * Base binding for the main menu layout, keeping a video player view, six buttons, one guideline
 * and the panel layout, plus the MenuFragmentHolder variable. getHolder reads the stored holder
 * back, and subclasses supply setHolder. Of the fourteen guideline parameters, only
 * layoutGuideline is stored; the rest are accepted and dropped.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.menu.listeners.holder.MenuFragmentHolder;

/**
 * Base class for the main menu screen. mMenuFragment holds the bound holder value.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
    public MenuFragmentHolder mMenuFragment;
    public final PlayerView fragmentMenuVideoPlayerView;
    public final AppCompatButton vv;
    public final AppCompatButton tv;
    public final AppCompatButton fl;
    public final AppCompatButton movie;
    public final AppCompatButton serial;
    public final AppCompatButton fragmentMenuAdultButton;
    public final Guideline layoutGuideline;
    public final ConstraintLayout fragmentMenuPanelConstraintLayout;

    public FragmentMenuBinding(Object component, View rootView, int viewCount, PlayerView fragmentMenuVideoPlayerView,
            AppCompatButton vv, AppCompatButton tv, AppCompatButton fl,
            AppCompatButton movie, AppCompatButton serial, AppCompatButton fragmentMenuAdultButton,
            Guideline guideline, Guideline guideline1, Guideline guideline2, Guideline guideline3,
            Guideline guideline4, Guideline layoutGuideline, Guideline guideline5, Guideline guideline6,
            Guideline guideline7, Guideline guideline8, Guideline guideline9, Guideline guideline10,
            Guideline guideline11, Guideline guideline12, ConstraintLayout fragmentMenuPanelConstraintLayout) {
        super(component, rootView, viewCount);
        this.fragmentMenuVideoPlayerView = fragmentMenuVideoPlayerView;
        this.vv = vv;
        this.tv = tv;
        this.fl = fl;
        this.movie = movie;
        this.serial = serial;
        this.fragmentMenuAdultButton = fragmentMenuAdultButton;
        // Only the sixth guideline parameter is kept, so its position in the argument list decides
        // which view it is.
        this.layoutGuideline = layoutGuideline;
        this.fragmentMenuPanelConstraintLayout = fragmentMenuPanelConstraintLayout;
    }

    /**
     * Returns mMenuFragment as last assigned, or null until something assigns it.
     */
    public MenuFragmentHolder getHolder() {
        return mMenuFragment;
    }

    public abstract void setHolder(MenuFragmentHolder holder);
}
