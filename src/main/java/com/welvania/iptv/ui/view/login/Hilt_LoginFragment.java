/*
 * Base class for the login fragment that gives it a Hilt fragment component and fills its
 * deviceInfo field from that component. On attach, initializeComponentContext wraps the host
 * context once and, on that first pass, builds the component through generatedComponent and copies
 * the device-info object from the app-level component into the LoginFragment subclass. getContext
 * and the layout inflater both hand out contexts tied to this fragment, so callers and inflated
 * views see the component-aware context. The component manager is created lazily under a lock, and
 * the Activity attach check rejects a second attach to a different activity.
 */
package com.welvania.iptv.ui.view.login;

import app.common.core.FragmentComponent;
import app.common.core.FragmentComponentImpl;
import app.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.NPStringFog5;
import com.welvania.iptv.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import np.e.e2;

public abstract class Hilt_LoginFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Null until the first attach, and getContext returns this field, so getContext gives null
     * before attach.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    /**
     * Volatile so that a manager published by one thread is seen fully built by the unlocked read
     * in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_LoginFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Calls super.getContext() because this class's own getContext returns this field,
            // which is still null at this point.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Field injection runs once, together with the first context wrapper.
            if (!this.injected) {
                this.injected = true;
                // The casts assume the concrete subclass is LoginFragment and the component is
                // FragmentComponentImpl; either mismatch throws ClassCastException during attach.
                FragmentComponent fragmentComponent = (FragmentComponent) this.generatedComponent();
                ((LoginFragment) this).deviceInfo = ((FragmentComponentImpl) fragmentComponent).activityComponent.retainedComponent.appComponent.getDeviceInfo();
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on a first attach, when nothing is wrapped yet, or when the wrapped context
        // resolves to this same activity; attaching to a different activity fails with the message
        // from getMultipleAttachMessage.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, getMultipleAttachMessage(), new Object[0]);
        this.initializeComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context with this fragment lets views inflated here reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed to ViewUtils.getFragmentFactory, and its result
        // is what this fragment's view models are built with.
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    public static String getMultipleAttachMessage() {
        return NPStringFog5.d(e2.a("vXapd3VE3"), 362);
    }
}
