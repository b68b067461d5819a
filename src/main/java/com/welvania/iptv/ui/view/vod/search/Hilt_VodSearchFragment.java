/*
 * Sets up dependency injection for VodSearchFragment. The first onAttach wraps the host context
 * and assigns filterParams from the component's request. Every search in VodSearchFragment builds
 * its parameters from that field. getContext() and the inflater return the wrapper, and view
 * models come from the wrapped factory.
 */
package com.welvania.iptv.ui.view.vod.search;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.common.core.FragmentComponentImpl;
import app.util.ViewUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for VodSearchFragment: wraps the context on attach, injects the request fields and builds its view models through the
 * component's factory.
 */
public abstract class Hilt_VodSearchFragment extends DialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * super.getContext() is used because this class's own getContext() returns null until the
     * wrapper exists.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                // filterParams is a lateinit property in VodSearchFragment, so reading it before
                // this first attach throws. After this, later attaches never reassign it.
                this.injected = true;
                ((VodSearchFragment) this).filterParams = ((FragmentComponentImpl) this.generatedComponent()).dralatraRequest();
            }
        }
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the re-check under componentManagerLock make sure at most one
        // manager is built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        // This is null before onAttach, even though Fragment would normally return the host
        // context.
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
