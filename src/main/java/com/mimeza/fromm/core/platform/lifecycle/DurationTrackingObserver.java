/*
 * Measures how long its owner stays stopped. It stamps the wall-clock time on ON_STOP, and on the
 * next ON_START that directly follows that stop it passes the elapsed milliseconds to onDuration.
 * Every event overwrites lastEvent, so an ON_START after any other event reports nothing.
 */
package com.mimeza.fromm.core.platform.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/**
 * Reports how long the owner stayed stopped once it starts again.
 */
public final class DurationTrackingObserver implements LifecycleEventObserver {
    /**
     * Stays 0 until the first ON_STOP, so it holds a real stamp only once a stop has been seen.
     */
    public long stoppedAt;
    public Lifecycle.Event lastEvent = null;
    public Function1 onDuration = null;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.Event previousEvent = this.lastEvent;
        this.lastEvent = event;
        int ordinal = event.ordinal();
        // 1 is ON_START, 4 is ON_STOP
        if (ordinal != 1) {
            if (ordinal == 4) {
                this.stoppedAt = System.currentTimeMillis();
            }
        } else if (previousEvent == Lifecycle.Event.ON_STOP) {
            // onDuration must be assigned before the owner restarts after a stop. Example: a stop
            // at 1000 ms and a start at 4000 ms give 3000.
            this.onDuration.invoke(Long.valueOf(System.currentTimeMillis() - this.stoppedAt));
        }
    }
}
