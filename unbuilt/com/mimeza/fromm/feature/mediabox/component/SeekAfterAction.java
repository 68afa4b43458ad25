package com.mimeza.fromm.feature.mediabox.component;

import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Y_2;

import kotlin.Unit;

/**
 * Runs the action before writing the seek target. For example, seconds 5 stores 5000.
 */
public final class SeekAfterAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final Y_2 state;
    public final long seconds;

    public SeekAfterAction(kotlin.jvm.functions.Function0 action, long seconds, Y_2 state) {
        this.action = action;
        this.seconds = seconds;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        // The state holds milliseconds
        ((G0_2) this.state).k(this.seconds * ((long) 1000));
        return Unit.INSTANCE;
    }
}
