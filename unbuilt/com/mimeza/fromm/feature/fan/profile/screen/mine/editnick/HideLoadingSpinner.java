package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

/**
 * Reducer with no fields of its own. Equality checks the type only, so every instance equals
 * INSTANCE, whatever its constructor arguments.
 */
public final class HideLoadingSpinner extends ScreenStateReducer {

    public static final HideLoadingSpinner INSTANCE = new HideLoadingSpinner(new StateReducer(25), 14);

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof HideLoadingSpinner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1862065769;
    }

    @Override
    public final String toString() {
        return "HideLoadingSpinner";
    }

    public HideLoadingSpinner(MviTransform transform, int kind) {
        super(transform, kind);
    }
}
