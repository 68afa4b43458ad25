package com.mimeza.fromm.feature.fan.auth.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ReducerAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

/**
 * Singleton reducer step; equality is by type only, and hashCode is fixed to match.
 */
public final class DisableConfirmButton extends ReducerAction {
    /**
     * Uses the same reducer class as ShowUserNotRegisteredError but passes 18 instead of 19; keep
     * them distinct.
     */
    public static final DisableConfirmButton INSTANCE = new DisableConfirmButton(new StateReducer(18), 8);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisableConfirmButton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 104428694;
    }

    @Override
    public final String toString() {
        return "DisableConfirmButton";
    }

    public DisableConfirmButton(MviTransform transform, int mask) {
        super(transform, mask);
    }
}
