package com.mimeza.fromm.core.platform.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.z_2;

/**
 * Reacts only to ON_START and ON_STOP. Each launches its own coroutine on scope and passes the
 * callback along.
 */
public final class ProcessLifecycleObserver implements LifecycleEventObserver {
    public final Function1 callback;
    public final CoroutineScope scope;

    public ProcessLifecycleObserver(CoroutineScope scope, Function1 callback) {
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        CoroutineScope scope = this.scope;
        Function1 callback = this.callback;
        // Ordinals 0, 2, 3, 5 and 6 are ON_CREATE, ON_RESUME, ON_PAUSE, ON_DESTROY and ON_ANY, all
        // ignored.
        switch (ordinal) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
                return;
            case 1:
                // ON_START
                z_2.x(scope, null, null, new LifecycleKt$ComposableProcessLifecycle$1$1$observer$1$1(callback, null), 3);
                return;
            case 4:
                // ON_STOP
                z_2.x(scope, null, null, new LifecycleKt$ComposableProcessLifecycle$1$1$observer$1$2(callback, null), 3);
                return;
            // Reached only if Lifecycle.Event has an ordinal above 6.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
