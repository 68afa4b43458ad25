/*
 * Provides one shared reducer object that passes
 * ArtiChatRoomStateUpdatesKt.getClearPoolMessagesTransform() and the int 1 up to the imported
 * ScreenStateReducer. It adds no fields.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;


public final class ClearPoolMessages extends ScreenStateReducer {
    public static final ClearPoolMessages INSTANCE = new ClearPoolMessages(ArtiChatRoomStateUpdatesKt.getClearPoolMessagesTransform(), 1);

    @Override
    public final boolean equals(Object other) {
        // Every ClearPoolMessages instance is equal to every other, so a single constant hash is
        // valid.
        if (this == other) return true;
        if (!(other instanceof ClearPoolMessages)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1219430958;
    }

    @Override
    public final String toString() {
        return "ClearPoolMessages";
    }

    public ClearPoolMessages(MviTransform transform, int i) {
        super(transform, i);
    }
}
