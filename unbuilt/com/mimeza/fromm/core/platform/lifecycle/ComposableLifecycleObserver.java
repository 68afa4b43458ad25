/*
 * Forwards every lifecycle event from its owner to z_2.x, together with the stored scope. Each
 * event is wrapped in a new block object that also carries all six per-event callbacks.
 * onStateChanged does not branch on the event, so any choice between the callbacks is made outside
 * this class.
 */
package com.mimeza.fromm.core.platform.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.I_2;
import kotlinx.coroutines.z_2;

import app.coroutine.l_2;

public final class ComposableLifecycleObserver implements LifecycleEventObserver {
    public final Function1 onCreate;
    public final Function1 onDestroy;
    public final Function1 onPause;
    public final Function1 onResume;
    public final Function1 onStart;
    public final Function1 onStop;
    public final CoroutineScope scope;

    public ComposableLifecycleObserver(CoroutineScope scope, Function1 onCreate, Function1 onStart, Function1 onResume, Function1 onPause, Function1 onStop, Function1 onDestroy) {
        this.scope = scope;
        this.onCreate = onCreate;
        this.onStart = onStart;
        this.onResume = onResume;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onDestroy = onDestroy;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        rb.d_2 dispatcher = I_2.a;
        ob.d_2 launchContext = l_2.a.f;
        // A fresh block is built for each event. It captures that event and all six callback
        // references as they are at this moment, with null as its last argument.
        LifecycleKt$ComposableLifecycle$7$1$observer$1$1 block = new LifecycleKt$ComposableLifecycle$7$1$observer$1$1(event, this.onCreate, this.onStart, this.onResume, this.onPause, this.onStop, this.onDestroy, null);
        // The scope given to the constructor is passed on to every event's call.
        z_2.x(this.scope, launchContext, null, block, 2);
    }
}
