package com.welvania.iptv.ui.view.kids;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.component.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import b1.a.a.c.c.g;
import b1.a.b.b;

import com.welvania.iptv.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import y0.q.r0;

/**
 * Base for KidsFragment. The first attach sets its dralatraRequest field. inject() casts this to
 * KidsFragment, so only that class may extend it.
 */
public abstract class Hilt_KidsFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b {

    public ContextWrapper componentContext;

    public volatile g componentManager;

    public final Object injectLock = new Object();
    public boolean injected = false;

    public Hilt_KidsFragment(int layoutId) {
        super(layoutId);
    }

    public static String multipleAttachWarning() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }

    public final void inject() {
        // The wrapper is built once. Its presence stops any later attach from injecting again.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((KidsFragment)this).dralatraRequest  = ((AppComponentImpl)((AppComponent)a())).dralatraRequest();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // The first attach always passes. Later ones must resolve through g.c to the same
        // activity, or require fails.
        boolean isSame = contextWrapper == null || g.c(contextWrapper) == activity;
        ViewUtils.require(isSame, multipleAttachWarning(), new Object[0]);

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped with this fragment, so inflated views are bound to it.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // The volatile field and the re-check under the lock keep the lazy manager a single
        // instance across threads.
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
