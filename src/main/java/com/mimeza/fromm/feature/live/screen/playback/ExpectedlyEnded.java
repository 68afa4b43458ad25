/*
 * ScreenStateReducer subtype whose shared instance wraps LiveReducers index 20 with flags 28; it
 * carries no state of its own.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ExpectedlyEnded extends ScreenStateReducer {
    public static final ExpectedlyEnded INSTANCE = new ExpectedlyEnded(new com.mimeza.fromm.feature.live.screen.LiveReducers(20), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any ExpectedlyEnded equals any other, whatever transform or flags it was built with.
        if (!(o instanceof ExpectedlyEnded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 739009842;
    }

    @Override
    public final String toString() {
        // Returns the plain class name, since there are no fields to print.
        return "ExpectedlyEnded";
    }

    public ExpectedlyEnded(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
