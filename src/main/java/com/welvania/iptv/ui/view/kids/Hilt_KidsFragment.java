/*
 * Provides Hilt setup for one fragment class. On first attach it wraps the host context and
 * assigns the component's dralatraRequest() result to a field of the subclass. The component is
 * built lazily by generatedComponent() and cached in componentManager. componentContext doubles as
 * the "already injected" marker and as the reference that onAttach(Activity) checks when the
 * fragment is attached again.
 */
package com.welvania.iptv.ui.view.kids;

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
 * Base for KidsFragment. The first attach sets its dralatraRequest field. inject() casts this to
 * KidsFragment, so only that class may extend it.
 */
public abstract class Hilt_KidsFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {

    public ContextWrapper componentContext;

    /**
     * volatile because generatedComponent() reads it outside the lock; without it another thread
     * could see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object injectLock = new Object();
    public boolean injected = false;

    public Hilt_KidsFragment(int layoutId) {
        super(layoutId);
    }

    public static String multipleAttachWarning() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }

    public final void inject() {
        if (componentContext == null) {
            // The real host context comes from super.getContext(); calling the overridden
            // getContext() here would return null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // Because componentContext is checked first, the dependency is assigned at most
                // once per instance.
                injected = true;
                ((KidsFragment)this).dralatraRequestDependency  = ((FragmentComponentImpl)((FragmentComponent)generatedComponent())).dralatraRequest();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Taken before inject(), so it reflects the previous attach rather than the current one.
        ContextWrapper contextWrapper = componentContext;
        // The first attach always passes. Later ones must resolve through findActivity to the same
        // activity, or require fails.
        boolean isSame = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        ViewUtils.checkState(isSame, multipleAttachWarning(), new Object[0]);

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // inject() is idempotent after the first call, so reaching it from both overloads is
        // harmless.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on the fragment's wrapper so its views resolve to this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // First check avoids locking once the manager exists; the second, inside the lock, keeps
        // creation to one instance.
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
        // Before attach this returns null, since componentContext is only set in inject().
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to ViewUtils.getFragmentFactory and returns its
        // result.
        return ViewUtils.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
