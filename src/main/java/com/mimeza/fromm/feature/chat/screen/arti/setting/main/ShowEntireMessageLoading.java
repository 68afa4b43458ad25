/*
 * Fixed reducer value that passes a ChatRoomStateUpdater built with 6, plus state type 3, to the
 * base ScreenStateReducer and holds no fields of its own.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

public final class ShowEntireMessageLoading extends ScreenStateReducer {

    /**
     * Shared instance. Because equals accepts any instance of this class, a freshly built one
     * still matches it.
     */
    public static final ShowEntireMessageLoading instance = new ShowEntireMessageLoading(new ChatRoomStateUpdater(6), 3);

    public ShowEntireMessageLoading(MviTransform reducer, int stateType) {
        super(reducer, stateType);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof ShowEntireMessageLoading)) {
            return false;
        }
        else {
            // No fields are compared, so any two instances are equal, which matches the constant
            // hash code.
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -206_982_737;
    }

    @Override
    public final String toString() {
        return "ShowEntireMessageLoading";
    }

}
