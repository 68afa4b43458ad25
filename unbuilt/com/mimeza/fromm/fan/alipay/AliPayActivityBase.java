package com.mimeza.fromm.fan.alipay;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import B9.h_2;

import app.ui.helpers.m_2;

import base.BaseActivity;

import home.HomeFeature;

import inject.ActivityInjector;

import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource;
import com.mimeza.fromm.fan.FanActivityComponent;
import com.mimeza.fromm.fan.FanApplicationComponent;

/**
 * Base for AliPayActivity. It owns a lazily built component manager and fills the activity's
 * fields from it exactly once.
 */
public abstract class AliPayActivityBase extends BaseActivity
        implements D9.b_2 {
    private h_2 savedStateHandleHolder;
    private volatile B9.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public AliPayActivityBase() {
        super();
        // Injection is wired to run when the context becomes available. The cast means only
        // AliPayActivity can extend this class without a ClassCastException.
        addOnContextAvailableListener(new ActivityInjector((AliPayActivity) this, 11));
    }

    public D9.b_2 componentManager() {
        return lazyComponentManager();
    }

    public B9.b_2 createComponentManager() {
        return new B9.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return m_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the lookups, so a lookup that throws is not retried on a later call.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement both AliPayComponent and
            // FanActivityComponent, or one of these casts throws.
            AliPayComponent injector = (AliPayComponent) generatedComponent();
            AliPayActivity activity = (AliPayActivity) this;
            FanApplicationComponent appC = ((FanActivityComponent) injector).appComponent;
            activity.homeFeature = (HomeFeature) appC.homeFeatureProvider.get();
            activity.apiCacheDataSource = (ApiCacheDataSource) appC.apiCacheDataSourceProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // The saved-state holder is set up only when the application exposes a component.
        // Otherwise it stays null, which onDestroy tolerates.
        if (application instanceof D9.b_2) {
            h_2 holder = lazyComponentManager().b();
            savedStateHandleHolder = holder;
            // Creation extras are captured only when holder.a() returns true.
            if (holder.a()) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Drops the captured extras so the holder does not keep them past this activity.
            savedStateHandleHolder.a = null;
        }
    }

    /**
     * Double-checked locking. The volatile field publishes the manager safely, and the lock keeps
     * createComponentManager from running twice concurrently.
     */
    public final B9.b_2 lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
