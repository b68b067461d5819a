package com.welvania.iptv.ui.view.kids.year;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.component.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import b1.a.a.c.c.g;
import b1.a.b.b;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.Objects;

import y0.q.r0;

/**
 * Base for KidsYearDialog, a DialogFragment with no fields to inject. Attaching still builds the
 * component context.
 */
public abstract class Hilt_KidsYearDialog extends DialogFragment implements b {
    public ContextWrapper componentContext;

    public volatile g componentManager;

    public final Object injectLock = new Object();
    public boolean injected = false;

    public static String multipleAttachWarning() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This runs before inject(). On the first attach no wrapper exists yet, so the check
        // passes.
        boolean isSame = componentContext == null || g.c(componentContext) == activity;
        ViewUtils.require(isSame, Hilt_KidsYearDialog.multipleAttachWarning(), new Object[0]);
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    public final void inject() {
        // Later attaches see componentContext already set and skip both the wrapper and the
        // component check.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;

                // Nothing to inject; only the component type is checked.
                AppComponent  appComponent  = (AppComponent) a();
                KidsYearDialog dialog = (KidsYearDialog) this;
                // The cast throws if a() gives another type, and requireNonNull throws if it gives
                // null.
                Objects.requireNonNull((AppComponentImpl) appComponent);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // The manager is created lazily, once, under double-checked locking on injectLock.
        if (componentManager == null) {
            synchronized (injectLock) {
                if (componentManager == null) {
                    componentManager = new g(this);
                }
            }
        }
        return componentManager.a();
    }

    /**
     * Returns null until the first attach has called inject().
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public r0.a getDefaultViewModelProviderFactory() {
        return ViewUtils.createViewModelFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
