/*
 * Connects one fragment class to Hilt at attach time. The first inject() wraps the host context
 * and stores a value from the fragment component in the subclass. Both onAttach overloads go
 * through inject(), and only the first call acts because componentContext is non-null afterwards.
 * The wrapped context is then returned by getContext() and used for layout inflation, and
 * onAttach(Activity) checks a later attach against the activity behind the saved wrapper.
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
 * Base for AdultVodFragment. On the first attach it sets adultHelper from dralatraRequest(). The
 * cast in inject() fails for any other subclass.
 */
public abstract class Hilt_AdultVodFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {

    public ContextWrapper componentContext;

    /**
     * volatile lets generatedComponent() test for null without the lock and still see a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object injectLock = new Object();
    public boolean injected = false;

    public Hilt_AdultVodFragment(int layoutId) {
        super(layoutId);
    }

    public static String multipleAttachWarning() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }

    public final void inject() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext() returns componentContext,
            // which is still null here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((AdultVodFragment)this).adultHelper  = ((FragmentComponentImpl)((FragmentComponent)generatedComponent())).dralatraRequest();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Captured before inject(), so on the first attach it is null and the check passes without
        // calling findActivity.
        ContextWrapper contextWrapper = componentContext;
        // Reattaching is accepted only if findActivity of the existing wrapper returns this activity.
        boolean isSame = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        ViewUtils.checkState(isSame, multipleAttachWarning(), new Object[0]);

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A second inject() from the other overload finds componentContext set and returns at
        // once.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated through this inflater get the fragment-scoped wrapper as their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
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
        // Null until inject() has run during attach.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is wrapped by ViewUtils.getFragmentFactory, and
        // that result is returned.
        return ViewUtils.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
