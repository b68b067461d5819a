/*
 * Does the Hilt work for one fragment class at attach time through FragmentComponentManager, plus
 * context wrapping and view-model factory plumbing. Either onAttach overload calls inject(), which
 * wraps the host context once and then copies two dependencies from the lazily built fragment
 * component into the subclass. After that, getContext() and onGetLayoutInflater() hand out the
 * wrapped context instead of the raw host. componentContext is the shared state: it stays null
 * until the first inject(), and onAttach(Activity) checks it to reject reattaching to a different
 * activity.
 */
package com.welvania.iptv.ui.view.adult;

import app.common.core.FragmentComponent;
import app.common.core.FragmentComponentImpl;
import app.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.welvania.iptv.base.BaseFragment;


import androidx.lifecycle.ViewModelProvider;

/**
 * Base for AdultLiveFragment. It fills deviceRepository and rAuthInterceptor on the first attach.
 * inject() casts this to AdultLiveFragment, so no other subclass may extend it.
 */
public abstract class Hilt_AdultLiveFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in generatedComponent() sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object injectLock = new Object();
    public boolean injected = false;

    public Hilt_AdultLiveFragment(int layoutId) {
        super(layoutId);
    }

    public static String multipleAttachWarning() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }

    public final void inject() {
        if (componentContext == null) {
            // super.getContext() is needed because the overridden getContext() still returns null
            // at this point; once set, later calls skip this whole block.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                AdultLiveFragment fragment = (AdultLiveFragment) this;
                FragmentComponent component = (FragmentComponent) generatedComponent();
                // The accessors below exist only on FragmentComponentImpl, so a component of any
                // other type throws ClassCastException here.
                FragmentComponentImpl appComponent = (FragmentComponentImpl) component;
                fragment.deviceRepository = appComponent.deviceRepository();
                fragment.rAuthInterceptor = appComponent.authHeaderInterceptor();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before inject() runs, so this holds the wrapper from an earlier attach, or null on
        // the first one.
        ContextWrapper contextWrapper = componentContext;
        // A later attach passes only if findActivity of the saved wrapper is this same activity. Otherwise
        // require fails with the warning.
        boolean isSame = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        ViewUtils.checkState(isSame, multipleAttachWarning(), new Object[0]);

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads reach inject(), but only the first call does work because
        // componentContext is non-null afterwards.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context ties views inflated for this fragment to its component
        // rather than only to the host.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is created at most once even when two threads race,
        // and later calls skip the lock.
        if (componentManager == null) {
            synchronized (injectLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, not the host context, and returns null before the first attach.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed to ViewUtils.getFragmentFactory, and that
        // call's result is used instead.
        return ViewUtils.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
