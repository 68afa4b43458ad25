/*
 * ScreenStateReducer subtype kept as one shared instance; equality, hash and name come from the
 * class alone.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideLoadingSpinner extends ScreenStateReducer {
    /**
     * Built on LiveReducers index 21 with flags 28, the same flags the neighbouring reducer
     * classes pass.
     */
    public static final HideLoadingSpinner INSTANCE = new HideLoadingSpinner(new com.mimeza.fromm.feature.live.screen.LiveReducers(21), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the type is checked, so the wrapped transform never affects equality.
        if (!(o instanceof HideLoadingSpinner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -173541310;
    }

    @Override
    public final String toString() {
        return "HideLoadingSpinner";
    }

    public HideLoadingSpinner(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
