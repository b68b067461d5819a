package com.welvania.iptv.ui.view.adult;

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
 * Base for AdultLiveFragment. It fills deviceRepository and authInterceptor on the first attach.
 * inject() casts this to AdultLiveFragment, so no other subclass may extend it.
 */
public abstract class Hilt_AdultLiveFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b {
    public ContextWrapper componentContext;
    public volatile g componentManager;
    public final Object injectLock = new Object();
    public boolean injected = false;

    public Hilt_AdultLiveFragment(int layoutId) {
        super(layoutId);
    }

    public static String multipleAttachWarning() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }

    public final void inject() {
        // A non-null componentContext marks injection as done. Repeat attaches reuse the first
        // wrapper and never inject again.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                AdultLiveFragment fragment = (AdultLiveFragment) this;
                AppComponent component = (AppComponent) a();
                AppComponentImpl appComponent = (AppComponentImpl) component;
                appComponent.prepare();
                fragment.deviceRepository = appComponent.deviceRepository();
                fragment.authInterceptor =
                        appComponent.singletonComponent.authInterceptorHolder.interceptorModule.authInterceptor();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // A later attach passes only if g.c of the saved wrapper is this same activity. Otherwise
        // require fails with the warning.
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
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking: once the volatile field is set, the unlocked read skips the
        // lock. The lock stops concurrent callers from building two managers.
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
     * Null until the first onAttach has run inject().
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
