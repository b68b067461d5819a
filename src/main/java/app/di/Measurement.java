/*
 * Base class of AppModule that serves Hilt's retained-component builder: each builder ignores the
 * saved-state holder and builds a RetainedComponentImpl on this object.
 */
package app.di;

import app.common.core.RetainedComponentImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base of AppModule, the singleton component: it builds the retained component of each activity.
 */
public abstract class Measurement implements AppComponent {

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The cast assumes every subclass is AppModule; any other subclass fails here with
        // ClassCastException.
        AppModule appModule = (AppModule) this;
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public RetainedComponentImpl build() {
                return new RetainedComponentImpl(appModule);
            }
        };
    }
}
