/*
 * Retained Hilt component that holds the app's AppModule and one retained lifecycle. Its builder
 * records an Activity and creates an ActivityComponentImpl that points back here, which is how
 * activity and fragment components reach AppModule.
 */
package app.common.core;

import android.app.Activity;

import app.di.AppModule;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that lives as long as an activity's view models: it reaches the singleton
 * (appComponent) and builds the activity component.
 */
public final class RetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppModule appComponent;
    /**
     * Created once with the component and returned by getActivityRetainedLifecycle, so every
     * caller gets the same lifecycle object.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponentImpl(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder on each call; activity() has to run before build(), or the activity
        // component holds a null activity.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                return new ActivityComponentImpl(RetainedComponentImpl.this, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
