package com.mimeza.fromm.feature.fan.auth;

import B9.h_2;

import app.ui.helpers.m_2;

import base.BaseActivity;

import listener.ContextAvailableListener;

import android.os.Bundle;

import androidx.lifecycle.a0_2;

/**
 * The constructor casts this to AuthActivity, so any other subclass throws ClassCastException when
 * it is built.
 */
public abstract class AuthBaseActivity extends BaseActivity implements D9.b_2 {
    public h_2 activityComponent;

    public volatile B9.b_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public AuthBaseActivity() {
        addOnContextAvailableListener(new ContextAvailableListener((AuthActivity) this, 14));
    }

    public final B9.b_2 componentManager() {
        // Double-checked locking. The volatile field and componentLock ensure only one manager is
        // created across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new B9.b_2(this);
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
    public final a0_2 getDefaultViewModelProviderFactory() {
        return m_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Component setup runs only when the application implements the same interface. Otherwise
        // activityComponent stays null.
        if (getApplication() instanceof D9.b_2) {
            activityComponent = componentManager().b();
            if (activityComponent.a()) {
                activityComponent.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the extras stored on the component so they are not kept after the activity is
        // destroyed.
        super.onDestroy();
        h_2 component = this.activityComponent;
        if (component != null)
            component.a = null;
    }
}
