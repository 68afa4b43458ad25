/*
 * Stateless ScreenStateReducer subtype with one shared instance; equals, hashCode and toString
 * look only at the class, never at the transform or flags.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ClearInputMessage extends ScreenStateReducer {
    /**
     * Shared instance built on LiveReducers index 17 with flags 28.
     */
    public static final ClearInputMessage INSTANCE = new ClearInputMessage(new com.mimeza.fromm.feature.live.screen.LiveReducers(17), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The type check alone decides equality, so a second instance from the constructor still
        // equals INSTANCE.
        if (!(o instanceof ClearInputMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -394446265;
    }

    @Override
    public final String toString() {
        return "ClearInputMessage";
    }

    public ClearInputMessage(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
