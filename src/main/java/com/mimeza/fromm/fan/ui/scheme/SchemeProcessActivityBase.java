/*
 * Hilt setup for SchemeProcessActivity. The constructor registers an ActivityInjector with index
 * 12 for when the context becomes available. componentManager() creates a single
 * ActivityComponentManager on first call, and generatedComponent() reads through it. In onCreate,
 * if the application is a generated component manager, the activity takes the
 * SavedStateHandleHolder from its own component manager and gives it creation extras when invalid;
 * onDestroy clears that holder. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.mimeza.fromm.fan.ui.scheme;

import app.activity.inject.ActivityInjector;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Same injection scaffolding as the AliPay base, built on AppCompatActivity with the component manager created
 * inline.
 */
public abstract class SchemeProcessActivityBase extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Stays null unless onCreate found a generated application, which is why onDestroy checks it
     * before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile, so a manager assigned inside the lock is fully visible to threads that read it
     * without locking.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SchemeProcessActivityBase() {
        // The cast requires every instance to be a SchemeProcessActivity, or construction throws
        // ClassCastException.
        addOnContextAvailableListener(new ActivityInjector((SchemeProcessActivity) this, 12));
    }

    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so two threads that both saw null do not build two
                // managers.
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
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
        Application application = getApplication();
        // With any other application type, no holder is fetched and no extras are set.
        if (application instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // Only an invalid holder receives the activity's default ViewModel creation extras; a
            // valid one is left unchanged.
            if (holder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate skipped the holder, so destroy does not
        // throw.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
