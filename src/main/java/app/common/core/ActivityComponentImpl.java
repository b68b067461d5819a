/*
 * Activity-level Hilt component that ties one Activity to the retained component above it. Its
 * fragment builder records a fragment and creates a FragmentComponentImpl that points back here. A
 * fragment therefore reaches AppModule through the chain fragment, activity, retained component.
 * The view-model factory uses the retained component's AppModule.
 */
package app.common.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity: it builds the components of the activity's fragments and the
 * factory of the view models that the activity itself holds.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
    public final RetainedComponentImpl retainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(RetainedComponentImpl retainedComponent, Activity activity) {
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder on each call; fragment() has to run before build(), or the fragment
        // component is created with a null fragment.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponentImpl build() {
                return new FragmentComponentImpl(ActivityComponentImpl.this, fragment);
            }
        };
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key set names the view-model classes the factory serves, and each build() on the
        // builder makes a new ViewModelComponentImpl on the retained component's AppModule.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponentImpl.keys(), new ViewModelComponentImpl.Builder(retainedComponent.appComponent));
    }
}
