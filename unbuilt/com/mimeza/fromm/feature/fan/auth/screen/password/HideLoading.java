package com.mimeza.fromm.feature.fan.auth.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ReducerAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

/**
 * Singleton reducer step; equality is by type only, and hashCode is fixed to match.
 */
public final class HideLoading extends ReducerAction {
    /**
     * Uses the same updater class as ShowWrongPasswordError but passes 18 instead of 19; keep them
     * distinct.
     */
    public static final HideLoading INSTANCE = new HideLoading(new ChatRoomStateUpdater(18), 8);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HideLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 514554766;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

    public HideLoading(MviTransform transform, int mask) {
        super(transform, mask);
    }
}
