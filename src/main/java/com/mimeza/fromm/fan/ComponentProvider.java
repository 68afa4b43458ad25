/*
 * Creates a fresh RetainedLifecycleImpl on every get; FeatureComponent wraps it so that it keeps
 * just one.
 */
package com.mimeza.fromm.fan;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ComponentProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
