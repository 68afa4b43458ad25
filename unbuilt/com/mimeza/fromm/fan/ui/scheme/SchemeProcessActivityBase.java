package com.mimeza.fromm.fan.ui.scheme;

import B9.h_2;

import app.ui.helpers.m_2;

import inject.ActivityInjector;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import i.j;

/**
 * Same injection scaffolding as the AliPay base, built on i.j with the component manager created
 * inline.
 */
public abstract class SchemeProcessActivityBase extends j
        implements D9.b_2 {
    public h_2 savedStateHandleHolder;
    public volatile B9.b_2 cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SchemeProcessActivityBase() {
        // The cast ties this base to SchemeProcessActivity.
        addOnContextAvailableListener(new ActivityInjector((SchemeProcessActivity) this, 12));
    }

    /**
     * Double-checked locking on a volatile field, so at most one manager is created even under
     * concurrent first calls.
     */
    public final B9.b_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new B9.b_2(this);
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
        return m_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // The holder stays null unless the application exposes a component, and onDestroy checks
        // for that.
        if (application instanceof D9.b_2) {
            h_2 holder = componentManager().b();
            savedStateHandleHolder = holder;
            if (holder.a()) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Drops the captured extras so they do not outlive the activity.
            savedStateHandleHolder.a = null;
        }
    }
}
