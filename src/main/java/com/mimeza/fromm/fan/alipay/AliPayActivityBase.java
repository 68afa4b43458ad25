/*
 * Base for AliPayActivity that connects the activity to Hilt and fills two of its fields. The
 * constructor registers an ActivityInjector, built with this activity and index 11, to run once
 * the activity's context is available. lazyComponentManager creates one ActivityComponentManager
 * per instance on first use. generatedComponent() and inject() both read the component through
 * that manager. inject() copies homeFeature and apiCacheDataSource from the app component's
 * providers into the activity.
 */
package com.mimeza.fromm.fan.alipay;

import androidx.lifecycle.ViewModelProvider;

import app.activity.inject.ActivityInjector;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import home.HomeFeature;

import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource;
import com.mimeza.fromm.fan.AppComponent;

public abstract class AliPayActivityBase extends BaseActivity
        implements GeneratedComponentManager<Object> {
    /**
     * volatile, so a thread reading outside the lock in lazyComponentManager sees a fully built
     * manager once another thread has assigned it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * inject() sets this before its casts, so a later call does nothing even if the first call
     * threw partway.
     */
    private boolean injected = false;

    public AliPayActivityBase() {
        super();
        // The cast requires every instance to be an AliPayActivity; any other subclass throws
        // ClassCastException while it is being constructed.
        addOnContextAvailableListener(new ActivityInjector((AliPayActivity) this, 11));
    }

    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Called only from inside lazyComponentManager's lock, so an override decides the manager that
     * every later generatedComponent call goes through.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built around the superclass factory, which it is given as the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement both AliPayComponent and
            // ActivityInjector, or one of these casts throws.
            AliPayComponent injector = (AliPayComponent) generatedComponent();
            AliPayActivity activity = (AliPayActivity) this;
            // The app component is taken from the injector's appComponent field, not from the
            // activity component itself.
            AppComponent appC = ((com.mimeza.fromm.fan.ActivityInjector) injector).appComponent;
            activity.homeFeature = (HomeFeature) appC.homeFeatureProvider.get();
            activity.apiCacheDataSource = (ApiCacheDataSource) appC.apiCacheDataSourceProvider.get();
        }
    }

    public final ActivityComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check stops two threads that both passed the first check from
                // each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
