package com.mimeza.fromm.feature.fan.auth.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ReducerAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

/**
 * Singleton reducer step; equality is by type only, and hashCode is fixed to match.
 */
public final class ShowUserNotRegisteredError extends ReducerAction {
    /**
     * Uses the same reducer class as DisableConfirmButton but passes 19 instead of 18; keep them
     * distinct.
     */
    public static final ShowUserNotRegisteredError INSTANCE = new ShowUserNotRegisteredError(new StateReducer(19), 8);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowUserNotRegisteredError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -521272473;
    }

    @Override
    public final String toString() {
        return "ShowUserNotRegisteredError";
    }

    public ShowUserNotRegisteredError(MviTransform transform, int mask) {
        super(transform, mask);
    }
}
