/*
 * The activity-retained component, one per retained scope, created by
 * AppComponent.retainedComponentBuilder. It holds a single cached lifecycle object. It also builds
 * an ActivityInjector for each activity, passing along itself and the application component.
 */
package com.mimeza.fromm.fan;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class FeatureComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponent appComponent;

    public final FeatureComponent self = this;

    public final Provider classProvider;

    public FeatureComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped with DoubleCheck.provider because ComponentProvider by itself returns a new
        // holder on every get.
        this.classProvider = DoubleCheck.provider(new ComponentProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The same lifecycle object is returned on every call for this component, because of the
        // DoubleCheck wrapper. Separate FeatureComponents get separate lifecycles.
        return (ActivityRetainedLifecycle) classProvider.get();
    }

    /** One ActivityInjector per activity, built on this retained component. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // Null until activity(...) is called. build does not check it, so calling build first
            // passes null to ActivityInjector.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build creates a new ActivityInjector. All injectors built here share this
                // retained component and its lifecycle.
                return new ActivityInjector(appComponent, FeatureComponent.this, activity);
            }
        };
    }
}
