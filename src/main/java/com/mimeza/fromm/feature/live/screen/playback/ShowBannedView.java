/*
 * ScreenStateReducer subtype whose shared instance wraps LiveReducers index 23 with flags 28.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowBannedView extends ScreenStateReducer {
    public static final ShowBannedView INSTANCE = new ShowBannedView(new com.mimeza.fromm.feature.live.screen.LiveReducers(23), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality checks only the type, so every ShowBannedView, however it was built, equals
        // INSTANCE.
        if (!(o instanceof ShowBannedView)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash keeps the contract with the type-only equals.
        return -1809107869;
    }

    @Override
    public final String toString() {
        // The class name is the whole text, as there are no fields.
        return "ShowBannedView";
    }

    public ShowBannedView(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
