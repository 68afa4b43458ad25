package com.mimeza.fromm.feature.fan.auth.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ReducerAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer;

/**
 * Singleton reducer step; equality is by type only, so any two instances compare equal.
 */
public final class ClearPasswordText extends ReducerAction {
    /**
     * Uses the same reducer class as ShowLoading but passes 18 instead of 19; keep the two
     * arguments distinct.
     */
    public static final ClearPasswordText INSTANCE = new ClearPasswordText(new ScreenStateReducer(18), 8);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClearPasswordText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1231530935;
    }

    @Override
    public final String toString() {
        return "ClearPasswordText";
    }

    public ClearPasswordText(MviTransform transform, int mask) {
        super(transform, mask);
    }
}
