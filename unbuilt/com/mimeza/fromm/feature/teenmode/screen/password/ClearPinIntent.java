package com.mimeza.fromm.feature.teenmode.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ReducerAdapter;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

/**
 * Singleton action wrapping the transform from ReducerAdapter(21).
 */
public final class ClearPinIntent extends StateReducerWrapper {
    public static final ClearPinIntent INSTANCE = new ClearPinIntent(new ReducerAdapter(21), 2);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearPinIntent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1873421239;
    }

    @Override
    public String toString() {
        return "ClearPin";
    }

    public ClearPinIntent(MviTransform mviTransform, int i8) {
        super(mviTransform, i8);
    }
}
