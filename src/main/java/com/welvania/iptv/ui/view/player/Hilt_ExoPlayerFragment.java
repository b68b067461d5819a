/*
 * Base class for the player dialog fragment that supplies a Hilt fragment component and, on first
 * attach, sets the exoUtil field of the ExoPlayerFragment subclass from provideSharedDependency on
 * that component. Both onAttach overloads call initializeComponentContext, which creates the
 * wrapped context once and injects in the same step. getContext returns only that wrapped context,
 * and the layout inflater is rewrapped so inflated views see this fragment. The component manager
 * is created lazily, at most once, under a dedicated lock.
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

public abstract class Hilt_ExoPlayerFragment extends DialogFragment implements GeneratedComponentManager {
    /**
     * Remains null before attach, and getContext returns it as is, so the fragment has no context
     * until then.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_ExoPlayerFragment() {
        this.injected = false;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // The superclass getContext is used because this class's getContext returns this
            // field, which is still null here.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Field injection runs once, together with the first context wrapper.
            if (!this.injected) {
                this.injected = true;
                // The cast assumes the component is FragmentComponentImpl and this object is an
                // ExoPlayerFragment; otherwise attach throws ClassCastException.
                FragmentComponent fragmentComponent = (FragmentComponent) this.generatedComponent();
                ((ExoPlayerFragment) this).exoUtil = ((FragmentComponentImpl) fragmentComponent).provideSharedDependency();
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Succeeds for a first attach or a re-attach to the same activity; a different activity
        // fails with the repeated-attach message.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, Hilt_ExoPlayerFragment.getMultipleAttachMessage(), new Object[0]);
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
        // Views inflated by this dialog get a context wrapped with this fragment, so they can
        // reach its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // recheck inside the lock prevents two managers.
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
        // The default factory from DialogFragment is passed to ViewUtils.getFragmentFactory, and
        // the returned factory builds this fragment's view models.
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    public static String getMultipleAttachMessage() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }
}
