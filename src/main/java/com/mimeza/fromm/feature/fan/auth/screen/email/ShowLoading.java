/*
 * Singleton email-screen transform built on ScreenStateReducer with a ChatRoomStateUpdater(17) and
 * 7. Its work is done by the superclass; this class supplies only equality and the name
 * ShowLoading.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

public final class ShowLoading extends ScreenStateReducer {
    public static final ShowLoading INSTANCE = new ShowLoading(new ChatRoomStateUpdater(17), 7);

    public ShowLoading(MviTransform mviTransform, int i) {
        super(mviTransform, i);
    }

    @Override
    public final boolean equals(Object other) {
        // Type alone decides equality: every ShowLoading equals INSTANCE, and the constant
        // hashCode keeps that consistent for maps and sets.
        if (this == other) return true;
        if (!(other instanceof ShowLoading)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 270111991;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }
}
