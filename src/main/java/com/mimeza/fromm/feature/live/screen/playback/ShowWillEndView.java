/*
 * ScreenStateReducer subtype with one shared instance built on LiveReducers index 25 and flags 28.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowWillEndView extends ScreenStateReducer {
    public static final ShowWillEndView INSTANCE = new ShowWillEndView(new com.mimeza.fromm.feature.live.screen.LiveReducers(25), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any ShowWillEndView equals any other, since no field is compared.
        if (!(o instanceof ShowWillEndView)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash means equal objects always hash alike.
        return 1191449710;
    }

    @Override
    public final String toString() {
        return "ShowWillEndView";
    }

    public ShowWillEndView(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
