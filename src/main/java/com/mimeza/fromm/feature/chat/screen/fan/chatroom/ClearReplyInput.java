/*
 * Singleton ScreenStateReducer subtype whose transform is a ChatRoomStateUpdater. Every instance
 * compares equal and hashes to one constant, which keeps equals and hashCode consistent.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ClearReplyInput extends ScreenStateReducer {
    /**
     * The updater is created with argument 8 and passed to the superclass together with flags 4.
     */
    public static final ClearReplyInput INSTANCE = new ClearReplyInput(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater(8), 4);

    public ClearReplyInput(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof ClearReplyInput;
    }

    @Override
    public int hashCode() {
        return -1510724660;
    }

    @Override
    public String toString() {
        return "ClearReplyInput";
    }
}
