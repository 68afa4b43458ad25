package com.mimeza.fromm.feature.teenmode.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.StateReducers;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

/**
 * Singleton action wrapping the transform from StateReducers(22).
 */
public final class DeleteDigitIntent extends StateReducerWrapper {
    public static final DeleteDigitIntent INSTANCE = new DeleteDigitIntent(new StateReducers(22), 2);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteDigitIntent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1473207245;
    }

    @Override
    public String toString() {
        return "DeleteDigit";
    }

    public DeleteDigitIntent(MviTransform mviTransform, int i8) {
        super(mviTransform, i8);
    }
}
