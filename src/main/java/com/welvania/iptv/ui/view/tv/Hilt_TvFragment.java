/*
 * Sets up dependency injection for TvFragment. The first onAttach wraps the host context and walks
 * the component chain from fragment to activity to retained to app component. It then writes three
 * collaborators straight into TvFragment's fields. getContext() and the inflater expose the
 * wrapper, and view models come from the wrapped factory.
 */
package com.welvania.iptv.ui.view.tv;

import app.common.core.FragmentComponentImpl;
import app.di.AppModule;
import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welvania.iptv.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of TvFragment: wraps the context on attach, injects the device repository, the device
 * info and the R-Auth interceptor once, and hands out the Hilt view-model factory.
 */
public abstract class Hilt_TvFragment extends BaseFragment<TvLiveBindingBase> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_TvFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Both the wrapper and the field injection happen on the first attach only, because
     * contextWrapper is never cleared here. TvFragment fields read before that attach are still
     * unset.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                // The cast throws ClassCastException if this base is extended by anything other
                // than TvFragment.
                TvFragment fragment = (TvFragment) this;
                // The app-level object is reached through three component hops. All three fields
                // below come from this one object.
                AppModule app = ((FragmentComponentImpl) this.generatedComponent()).activityComponent.retainedComponent.appComponent;
                // The repository comes from the static provider, fed with the app object, while
                // the other two fields are read from getters on it.
                fragment.deviceRepository = AppModule.provideDeviceApiService(app);
                fragment.streamConfig = app.getDeviceInfo();
                fragment.rAuthInterceptor = app.getAuthInterceptor();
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
        // The component manager is created lazily with double-checked locking on
        // componentManagerLock. The volatile field makes a manager built on one thread visible to
        // others.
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
        // This is null until onAttach has run initializeComponentContext(), so callers before
        // attach see no context.
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
