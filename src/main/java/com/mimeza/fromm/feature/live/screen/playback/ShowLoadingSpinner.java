/*
 * ScreenStateReducer subtype exposed as one shared instance built on LiveReducers index 24 and
 * flags 28.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowLoadingSpinner extends ScreenStateReducer {
    public static final ShowLoadingSpinner INSTANCE = new ShowLoadingSpinner(new com.mimeza.fromm.feature.live.screen.LiveReducers(24), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the class is compared; the transform and flags passed to the public constructor are
        // ignored.
        if (!(o instanceof ShowLoadingSpinner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // One constant hash for all instances, consistent with equals.
        return 435475133;
    }

    @Override
    public final String toString() {
        return "ShowLoadingSpinner";
    }

    public ShowLoadingSpinner(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
