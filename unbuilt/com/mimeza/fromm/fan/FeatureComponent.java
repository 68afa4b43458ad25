package com.mimeza.fromm.fan;

import dagger.hilt.internal.GeneratedComponent;

import inject.CachingProviders;
import inject.InstanceProvider;

import retained.RetainedComponentContract;
import retained.RetainedLifecycleAccess;

public final class FeatureComponent implements RetainedComponentContract, RetainedLifecycleAccess, GeneratedComponent {
    public final AppComponent appComponent;

    public final FeatureComponent self = this;

    public final InstanceProvider classProvider;

    public FeatureComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped with CachingProviders.cached because ComponentProvider by itself returns a new
        // holder on every get.
        this.classProvider = CachingProviders.cached(new ComponentProvider());
    }
}
