/*
 * Base activity that ties a Hilt activity component to the auth activity's lifecycle. The
 * constructor registers an injector that runs once a context is available. componentManager()
 * lazily builds the manager that generatedComponent() relies on, and the default ViewModel factory
 * is wrapped through DefaultViewModelFactories. onCreate fetches the SavedStateHandleHolder and
 * onDestroy clears it.
 */
package com.mimeza.fromm.feature.fan.auth;

import app.activity.inject.ActivityInjector;

import base.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AuthBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder activityComponent;

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public AuthBaseActivity() {
        // The cast means only AuthActivity instances can be constructed; any other subclass fails
        // here with a ClassCastException.
        addOnContextAvailableListener(new ActivityInjector((AuthActivity) this, 14));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second null check under componentLock stops two threads from building separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder is fetched only when the application is itself a GeneratedComponentManager.
        // Otherwise activityComponent stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponent = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default ViewModel creation extras; a
            // valid one is left as it is.
            if (activityComponent.isInvalid()) {
                activityComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder component = this.activityComponent;
        if (component != null)
            component.clear();
    }
}
