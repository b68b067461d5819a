/*
 * Base class for the menu fragment that attaches a Hilt fragment component and, on first attach,
 * fills two fields of the MenuFragment subclass: deviceRepository from the fragment component and
 * rAuthInterceptor from the app component reached through the activity and retained components.
 * initializeComponentContext creates the wrapped context and runs injection together, and both
 * onAttach overloads call it. getContext returns only that wrapped context, and inflated layouts
 * get a context wrapped with this fragment as well. The component manager is built lazily and at
 * most once, under componentManagerLock.
 */
package com.welvania.iptv.ui.view.menu;

import app.common.core.FragmentComponent;
import app.common.core.FragmentComponentImpl;
import app.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welvania.iptv.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MenuFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Stays null until attach; getContext returns it unchanged, so before attach the fragment
     * reports no context.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_MenuFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Must use super.getContext(): the overridden getContext would return this still-null
            // field.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Field injection runs once, together with the first context wrapper.
            if (!this.injected) {
                this.injected = true;
                FragmentComponent fragmentComponent = (FragmentComponent) this.generatedComponent();
                // Both casts require the concrete class to be MenuFragment and the component to be
                // FragmentComponentImpl, or attach throws ClassCastException.
                MenuFragment fragment = (MenuFragment) this;
                FragmentComponentImpl componentImpl = (FragmentComponentImpl) fragmentComponent;
                // The repository comes straight from the fragment component, while the interceptor
                // is read from the app-level component three levels up.
                fragment.deviceRepository = componentImpl.deviceRepository();
                fragment.rAuthInterceptor = componentImpl.activityComponent.retainedComponent.appComponent.getAuthInterceptor();
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is allowed only when the existing wrapper resolves to the same activity;
        // any other activity fails the check.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, Hilt_MenuFragment.getMultipleAttachMessage(), new Object[0]);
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
        // Inflated views get a context wrapped with this fragment so they can look up its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentManagerLock; the volatile field makes the
        // unlocked first read safe to trust once it is non-null.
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
        // The framework's default factory is passed through ViewUtils.getFragmentFactory, and the
        // returned factory is what view models of this fragment use.
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    public static String getMultipleAttachMessage() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }
}
