/*
 * Callback that first runs the wrapped action, then writes the given seconds into the
 * MutableLongState as milliseconds.
 */
package com.mimeza.fromm.feature.mediabox.component;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;

public final class SeekAfterAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final MutableLongState state;
    public final long seconds;

    public SeekAfterAction(kotlin.jvm.functions.Function0 action, long seconds, MutableLongState state) {
        this.action = action;
        this.seconds = seconds;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        // The state holds milliseconds
        this.state.setLongValue(this.seconds * ((long) 1000));
        return Unit.INSTANCE;
    }
}
