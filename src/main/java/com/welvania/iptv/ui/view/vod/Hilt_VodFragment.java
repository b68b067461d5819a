/*
 * Sets up dependency injection for the generic VodFragment base. On attach, one check creates the
 * context wrapper if none exists and a separate check injects fields once. getContext() returns
 * the wrapper, null before attach. View models come from the wrapped factory.
 */
package com.welvania.iptv.ui.view.vod;

import app.common.core.FragmentComponentImpl;
import app.ui.vod.adapter.FavoriteMovieAdapter;
import app.ui.vod.adapter.GenreListAdapter;
import app.util.ViewUtils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welvania.iptv.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;

/**
 * Base for VodFragment. It injects the VOD request and the grid and genre adapters when the
 * fragment first attaches.
 */
public abstract class Hilt_VodFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;

    public Hilt_VodFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The wrapper is built from super.getContext() because the override below would still
        // return null here.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // This check is independent of the wrapper check, but both flags are set on the first
        // attach, so later attaches skip both.
        if (!this.injected) {
            this.injected = true;
            VodFragment fragment = (VodFragment) this;
            // The cast throws ClassCastException if the component is not a FragmentComponentImpl,
            // or if this is not a VodFragment.
            fragment.dralatraRequestDependency = ((FragmentComponentImpl) generatedComponent()).dralatraRequest();
            // Both adapters start with empty lists. They get the raw context passed to onAttach,
            // not the wrapper.
            fragment.vodAdapter = new FavoriteMovieAdapter(context, new ArrayList<>());
            fragment.vodGenreAdapter = new GenreListAdapter(context, new ArrayList<>());
        }
    }

    @Override
    public final synchronized Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
