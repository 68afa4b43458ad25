/*
 * ScreenStateReducer subtype held as one shared instance, built on LiveReducers index 19 with
 * flags 28.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ExitPip extends ScreenStateReducer {
    public static final ExitPip INSTANCE = new ExitPip(new com.mimeza.fromm.feature.live.screen.LiveReducers(19), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality rests on the type only; the transform and flags are not compared.
        if (!(o instanceof ExitPip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash matches the type-only equals, so every ExitPip object hashes alike.
        return -1501594026;
    }

    @Override
    public final String toString() {
        return "ExitPip";
    }

    public ExitPip(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
