/*
 * Turns the owner's start and stop events into foreground and background notifications. It holds a
 * caller-supplied scope and callback. For each matching event it starts a separate coroutine, so
 * the callback runs on the scope's dispatcher after onStateChanged has returned, and not during
 * the lifecycle dispatch itself. If two events arrive close together, their launches are separate
 * and nothing here orders them.
 */
package com.mimeza.fromm.core.platform.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Reacts only to ON_START and ON_STOP. Each launches its own coroutine on scope that passes the
 * callback ON_FOREGROUND or ON_BACKGROUND.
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
        // The switch uses raw ordinals: 0 ON_CREATE, 2 ON_RESUME, 3 ON_PAUSE, 5 ON_DESTROY and 6
        // ON_ANY all return without launching.
        switch (ordinal) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
                return;
            case 1:
                // ON_START
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
                    callback.invoke(ProcessLifecycleEvent.ON_FOREGROUND);
                    return Unit.INSTANCE;
                });
                return;
            case 4:
                // ON_STOP
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
                    callback.invoke(ProcessLifecycleEvent.ON_BACKGROUND);
                    return Unit.INSTANCE;
                });
                return;
            // Only an ordinal above 6, meaning an event constant added after ON_ANY, reaches this
            // branch, and it throws instead of being silently ignored.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
