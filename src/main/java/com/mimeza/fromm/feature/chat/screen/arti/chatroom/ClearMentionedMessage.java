/*
 * Holds a single shared reducer whose superclass, the imported ScreenStateReducer, receives
 * ArtiChatRoomStateUpdatesKt.getClearMentionedMessageTransform() and the int 1. The class keeps no
 * state of its own.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;


public final class ClearMentionedMessage extends ScreenStateReducer {
    public static final ClearMentionedMessage INSTANCE = new ClearMentionedMessage(ArtiChatRoomStateUpdatesKt.getClearMentionedMessageTransform(), 1);

    @Override
    public final boolean equals(Object other) {
        // Any ClearMentionedMessage equals any other, whatever it was built with, which matches
        // the constant hashCode.
        if (this == other) return true;
        if (!(other instanceof ClearMentionedMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -214173340;
    }

    @Override
    public final String toString() {
        return "ClearMentionedMessage";
    }

    public ClearMentionedMessage(MviTransform transform, int i) {
        super(transform, i);
    }
}
