package com.mimeza.fromm.feature.fan.auth.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ReducerAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

/**
 * Singleton reducer step; equality is by type only, and hashCode is fixed to match.
 */
public final class ShowWrongPasswordError extends ReducerAction {
    /**
     * Uses the same updater class as HideLoading but passes 19 instead of 18; keep them distinct.
     */
    public static final ShowWrongPasswordError INSTANCE = new ShowWrongPasswordError(new ChatRoomStateUpdater(19), 8);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowWrongPasswordError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2022705431;
    }

    @Override
    public final String toString() {
        return "ShowWrongPasswordError";
    }

    public ShowWrongPasswordError(MviTransform transform, int mask) {
        super(transform, mask);
    }
}
