/*
 * Singleton reducer backed by a ChatRoomStateUpdater transform. Equality depends on type alone,
 * with a matching constant hash, so instances behave as one value in sets and maps.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class CloseNotice extends ScreenStateReducer {
    /**
     * Uses updater argument 9 and flags 4, which the superclass constructor receives unchanged.
     */
    public static final CloseNotice INSTANCE = new CloseNotice(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater(9), 4);

    public CloseNotice(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof CloseNotice;
    }

    @Override
    public int hashCode() {
        return -863834865;
    }

    @Override
    public String toString() {
        return "CloseNotice";
    }
}
