/*
 * ScreenStateReducer subtype with one shared instance built on LiveReducers index 22 and flags 28.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideWillEndView extends ScreenStateReducer {
    public static final HideWillEndView INSTANCE = new HideWillEndView(new com.mimeza.fromm.feature.live.screen.LiveReducers(22), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality is by type only: any two HideWillEndView objects are equal, which matches the
        // fixed hash below.
        if (!(o instanceof HideWillEndView)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2108332791;
    }

    @Override
    public final String toString() {
        // Returns the class name, since the object has no fields of its own to show.
        return "HideWillEndView";
    }

    public HideWillEndView(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
