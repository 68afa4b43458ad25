/*
 * A Function2 that, when invoked with a Composer, calls BridgeUtils.OnLifecycleEvent with the
 * stored lifecycle owner and callback. It always passes changed flags derived from 1.
 */
package com.mimeza.fromm.core.platform.lifecycle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import app.bridge.BridgeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentEffect implements Function2 {
    public final LifecycleOwner lifecycleOwner;
    public final Function1 callback;

    public ComposeContentEffect(LifecycleOwner lifecycleOwner, Function1 callback, int flags) {
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is not forwarded. updateChangedFlags always receives 1,
        // whatever the caller passed.
        BridgeUtils.OnLifecycleEvent(this.lifecycleOwner, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
