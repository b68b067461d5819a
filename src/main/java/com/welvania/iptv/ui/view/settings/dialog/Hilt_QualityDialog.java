/*
 * A dialog fragment base that builds and holds the fragment's component context. On attach,
 * inject() wraps the host context once and checks that the component is a FragmentComponent;
 * afterwards getContext() returns that wrapper. generatedComponent() creates the
 * FragmentComponentManager lazily, under injectLock, and every later call reuses it. Layout
 * inflation and the default view model factory also go through the wrapper and the component.
 */
package com.welvania.iptv.ui.view.settings.dialog;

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

/**
 * Base for QualityDialog, a DialogFragment with no fields to inject. Attaching still builds the
 * component context.
 */
public abstract class Hilt_QualityDialog extends DialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    /**
     * Volatile, so the double-checked creation in generatedComponent() never hands another thread
     * a half-built manager.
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
        // True on the first attach, or when the activity behind the earlier wrapper is the one
        // attaching now.
        boolean isSame = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        ViewUtils.checkState(isSame, Hilt_QualityDialog.multipleAttachWarning(), new Object[0]);
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    public final void inject() {
        // Only the first attach builds the wrapper; later attaches keep it, so getContext() stays
        // tied to the first host.
        if (componentContext == null) {
            // Calls super.getContext() because this class's getContext() returns componentContext,
            // which is still null at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;

                // Nothing to inject; only the component type is checked.
                FragmentComponent  appComponent  = (FragmentComponent) generatedComponent();
                QualityDialog dialog = (QualityDialog) this;
                // The cast throws if generatedComponent() gives another type, and requireNonNull throws if it gives
                // null.
                Objects.requireNonNull((FragmentComponentImpl) appComponent);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment's component context instead of the host's plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The lock is taken only while no manager exists; the second null check keeps two
            // racing threads from each creating one.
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
        // Null until onAttach has run inject().
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
