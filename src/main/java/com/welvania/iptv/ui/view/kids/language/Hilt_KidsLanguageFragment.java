/*
 * Gives a dialog fragment Hilt's attach-time setup without injecting any fields. The first
 * inject() wraps the host context, builds the fragment component and checks its type and the
 * subclass type. After that, getContext() and layout inflation use the wrapper. onAttach(Activity)
 * compares a reattach against the activity found behind the saved wrapper before inject() runs.
 */
package com.welvania.iptv.ui.view.kids.language;

import app.common.core.FragmentComponent;
import app.common.core.FragmentComponentImpl;
import app.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_KidsLanguageFragment extends DialogFragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;

    /**
     * volatile so the lock-free null check in generatedComponent() reads a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object injectLock = new Object();
    public boolean injected = false;

    public static String multipleAttachWarning() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is read before inject() here, so the first attach passes and a later
        // one is compared with the earlier wrapper.
        boolean isSame = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        ViewUtils.checkState(isSame, Hilt_KidsLanguageFragment.multipleAttachWarning(), new Object[0]);
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When both overloads run, the second inject() finds componentContext set and does
        // nothing.
        inject();
    }

    public final void inject() {
        if (componentContext == null) {
            // super.getContext() supplies the host context because the overridden getContext()
            // returns the still-null wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;

                // Nothing to inject; only the component type is checked.
                FragmentComponent  appComponent  = (FragmentComponent) generatedComponent();
                // Throws ClassCastException if any class other than KidsLanguageFragment extends
                // this one.
                KidsLanguageFragment fragment = (KidsLanguageFragment) this;
                // generatedComponent() must return a FragmentComponentImpl, or the cast throws. A null result fails
                // here instead.
                Objects.requireNonNull((FragmentComponentImpl) appComponent);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment wrapper as their context instead of the plain host.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps creation to one manager when threads race, while later
        // calls skip the lock.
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
        // Null until the first attach has run inject().
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Replaces the default factory with the one ViewUtils.getFragmentFactory builds from it.
        return ViewUtils.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
