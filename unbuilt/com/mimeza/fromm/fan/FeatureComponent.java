package com.mimeza.fromm.fan;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retained.RetainedComponentContract;
import retained.RetainedLifecycleAccess;

public final class FeatureComponent implements RetainedComponentContract, RetainedLifecycleAccess, GeneratedComponent {
    public final AppComponent appComponent;

    public final FeatureComponent self = this;

    public final Provider classProvider;

    public FeatureComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped with DoubleCheck.provider because ComponentProvider by itself returns a new
        // holder on every get.
        this.classProvider = DoubleCheck.provider(new ComponentProvider());
    }
}
