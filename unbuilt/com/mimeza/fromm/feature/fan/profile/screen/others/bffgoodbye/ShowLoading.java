package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

/**
 * Stateless reducer. Every ShowLoading equals every other, so the fixed hash code matches equals.
 * Constructor arguments go straight to the base class.
 */
public final class ShowLoading extends ScreenStateReducer {

    /**
     * Uses a ChatRoomStateUpdater with 28 and kind 18, the same numbers HideLoading uses here.
     */
    public static final ShowLoading INSTANCE = new ShowLoading(new ChatRoomStateUpdater(28), 18);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 520948247;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

    public ShowLoading(MviTransform mviTransform, int kind) {
        super(mviTransform, kind);
    }
}
