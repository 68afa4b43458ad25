/*
 * Exposes one shared reducer object whose imported ScreenStateReducer superclass gets
 * ArtiChatRoomStateUpdatesKt.getExitLiveChatTransform() and the int 1.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;


public final class ExitLiveChat extends ScreenStateReducer {
    public static final ExitLiveChat INSTANCE = new ExitLiveChat(ArtiChatRoomStateUpdatesKt.getExitLiveChatTransform(), 1);

    @Override
    public final boolean equals(Object other) {
        // Two ExitLiveChat objects are always equal, whatever they were built with; the constant
        // hashCode follows from that.
        if (this == other) return true;
        if (!(other instanceof ExitLiveChat)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 334604361;
    }

    @Override
    public final String toString() {
        return "ExitLiveChat";
    }

    public ExitLiveChat(MviTransform transform, int i) {
        super(transform, i);
    }
}
