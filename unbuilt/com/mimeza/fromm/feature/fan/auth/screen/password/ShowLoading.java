package com.mimeza.fromm.feature.fan.auth.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ReducerAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer;

/**
 * Singleton reducer step; equality is by type only, and hashCode is fixed to match.
 */
public final class ShowLoading extends ReducerAction {
    /**
     * Uses the same reducer class as ClearPasswordText but passes 19 instead of 18; keep them
     * distinct.
     */
    public static final ShowLoading INSTANCE = new ShowLoading(new ScreenStateReducer(19), 8);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1023124851;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

    public ShowLoading(MviTransform transform, int mask) {
        super(transform, mask);
    }
}
