/*
 * A stateless singleton ScreenStateReducer built from a LiveReducers transform created with 27 and
 * a type of 29. Equality depends only on the class, so every instance equals INSTANCE.
 */
package com.mimeza.fromm.feature.live.screen.setup;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowLoadingSpinner extends ScreenStateReducer {
    public static final ShowLoadingSpinner INSTANCE = new ShowLoadingSpinner(new com.mimeza.fromm.feature.live.screen.LiveReducers(27), 29);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLoadingSpinner)) {
            return false;
        }
        // Any instance of this class is equal to any other, which matches the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1391942299;
    }

    @Override
    public final String toString() {
        return "ShowLoadingSpinner";
    }

    public ShowLoadingSpinner(MviTransform mviTransform, int type) {
        super(mviTransform, type);
    }
}
