/*
 * Base class for the series fragment that gives it a Hilt fragment component and, on first attach,
 * sets the dralatraRequestDependency field of the SeriesFragment subclass from dralatraRequest on
 * that component. initializeComponentContext, called from both onAttach overloads, creates the
 * wrapped context once and performs injection in the same pass. getContext returns only that
 * wrapped context, and the layout inflater is rewrapped so inflated views see this fragment. The
 * component manager is built lazily under componentManagerLock, so concurrent first calls still
 * produce a single manager.
 */
package com.welvania.iptv.ui.view.series;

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

import com.welvania.iptv.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SeriesFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Null until the first attach; getContext hands back this field, so before attach it returns
     * null.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    /**
     * Volatile so the unlocked check in generatedComponent sees a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_SeriesFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() since this class's getContext returns this field, which has
            // not been set yet.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Field injection runs once, together with the first context wrapper.
            if (!this.injected) {
                this.injected = true;
                FragmentComponent fragmentComponent = (FragmentComponent) this.generatedComponent();
                // These casts require the concrete class to be SeriesFragment and the component to
                // be FragmentComponentImpl, otherwise attach throws ClassCastException.
                SeriesFragment fragment = (SeriesFragment) this;
                FragmentComponentImpl componentImpl = (FragmentComponentImpl) fragmentComponent;
                fragment.dralatraRequestDependency = componentImpl.dralatraRequest();
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when nothing is wrapped yet or the wrapped context belongs to the same activity;
        // attaching to another activity fails with the repeated-attach message.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, Hilt_SeriesFragment.getMultipleAttachMessage(), new Object[0]);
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
        // Views inflated by this fragment get a context wrapped with it, so they can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the recheck under the lock ensures that two threads racing past
        // the first null check build only one manager.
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
        // The superclass default factory goes through ViewUtils.getFragmentFactory, and the
        // returned factory is used to build this fragment's view models.
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    public static String getMultipleAttachMessage() {
        return "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    }
}
