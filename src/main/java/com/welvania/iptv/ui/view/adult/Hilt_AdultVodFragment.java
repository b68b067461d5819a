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
 * Base for AdultVodFragment. On the first attach it sets adultHelper from dralatraRequest(). The
 * cast in inject() fails for any other subclass.
 */
public abstract class Hilt_AdultVodFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b {

    public ContextWrapper componentContext;

    public volatile g componentManager;

    public final Object injectLock = new Object();
    public boolean injected = false;

    public Hilt_AdultVodFragment(int layoutId) {
        super(layoutId);
    }

    public static String multipleAttachWarning() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }

    public final void inject() {
        // Only the first attach builds the wrapper and injects. Later attaches find
        // componentContext set and do nothing.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((AdultVodFragment)this).adultHelper  = ((AppComponentImpl)((AppComponent)a())).dralatraRequest();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // Reattaching is accepted only if g.c of the existing wrapper returns this activity.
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
        // The field is checked outside and again inside the lock, so only one manager is created
        // even under concurrent calls.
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
     * Null before the first attach.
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
