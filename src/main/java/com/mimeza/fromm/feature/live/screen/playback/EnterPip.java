/*
 * ScreenStateReducer subtype with one shared instance and class-based equality, hash and name.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class EnterPip extends ScreenStateReducer {
    /**
     * Wraps LiveReducers index 18 and passes flags 28 up to ScreenStateReducer.
     */
    public static final EnterPip INSTANCE = new EnterPip(new com.mimeza.fromm.feature.live.screen.LiveReducers(18), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnterPip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash keeps hashCode consistent with equals, which treats every EnterPip as
        // equal.
        return 712179842;
    }

    @Override
    public final String toString() {
        return "EnterPip";
    }

    public EnterPip(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
