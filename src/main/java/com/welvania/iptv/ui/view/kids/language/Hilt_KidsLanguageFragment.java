package com.welvania.iptv.ui.view.kids.language;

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
 * Base for KidsLanguageFragment as a DialogFragment. Unlike the BaseFragment hosts, it takes no
 * layout id and injects no fields.
 */
public abstract class Hilt_KidsLanguageFragment extends DialogFragment implements b {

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
        // This runs before inject(), so the first attach, with no wrapper yet, always passes.
        boolean isSame = componentContext == null || g.c(componentContext) == activity;
        ViewUtils.require(isSame, Hilt_KidsLanguageFragment.multipleAttachWarning(), new Object[0]);
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    public final void inject() {
        // Once componentContext is set, no later attach builds a new wrapper or repeats the check
        // below.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;

                // Nothing to inject; only the component type is checked.
                AppComponent  appComponent  = (AppComponent) a();
                KidsLanguageFragment fragment = (KidsLanguageFragment) this;
                // a() must return an AppComponentImpl, or the cast throws. A null result fails
                // here instead.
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
        // A volatile field with a re-check under injectLock gives one manager per fragment even if
        // threads race.
        if (componentManager == null) {
            synchronized (injectLock) {
                if (componentManager == null) {
                    componentManager = new g(this);
                }
            }
        }
        return componentManager.a();
    }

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
