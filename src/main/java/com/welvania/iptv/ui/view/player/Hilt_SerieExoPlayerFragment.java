/*
 * Base class for the series player dialog fragment that supplies a Hilt fragment component and, on
 * first attach, sets the exoUtil field of the SerieExoPlayerFragment subclass from videoPlayer on
 * that component. Both onAttach overloads route to initializeComponentContext, which builds the
 * wrapped context once and injects alongside it. getContext exposes only that wrapped context, and
 * inflated layouts receive a context wrapped with this fragment. The component manager is created
 * lazily and at most once under componentManagerLock.
 */
package com.welvania.iptv.ui.view.player;

import app.common.core.FragmentComponent;
import app.common.core.FragmentComponentImpl;
import app.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SerieExoPlayerFragment extends DialogFragment implements GeneratedComponentManager {
    /**
     * Null until attach; since getContext returns this field, callers see no context before then.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_SerieExoPlayerFragment() {
        this.injected = false;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Reads super.getContext() because the override below would return this field, still
            // null at this point.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Field injection runs once, together with the first context wrapper.
            if (!this.injected) {
                this.injected = true;
                // The casts need this object to be a SerieExoPlayerFragment and the component a
                // FragmentComponentImpl, or attach throws ClassCastException.
                FragmentComponent fragmentComponent = (FragmentComponent) this.generatedComponent();
                ((SerieExoPlayerFragment) this).exoUtil = ((FragmentComponentImpl) fragmentComponent).videoPlayer();
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Accepts a first attach or a re-attach whose wrapped context resolves to the same
        // activity; anything else fails the state check.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, Hilt_SerieExoPlayerFragment.getMultipleAttachMessage(), new Object[0]);
        this.initializeComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewrapping the inflater's context with this fragment lets inflated views find the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: only the first caller to reach the locked
        // recheck while the field is null builds the manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the DialogFragment default factory to ViewUtils.getFragmentFactory and returns
        // its result for this fragment's view models.
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    public static String getMultipleAttachMessage() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }
}
