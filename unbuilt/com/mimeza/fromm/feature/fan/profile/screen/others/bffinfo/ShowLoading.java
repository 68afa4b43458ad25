package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

/**
 * Stateless reducer. Every ShowLoading equals every other, so the fixed hash code matches equals.
 */
public final class ShowLoading extends ScreenStateReducer {

    /**
     * Uses 29 and kind 19, matching this package's HideLoading.
     */
    public static final ShowLoading INSTANCE = new ShowLoading(new ChatRoomStateUpdater(29), 19);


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
        return -129831719;
    }


    @Override
    public final String toString() {
        return "ShowLoading";
    }


    public ShowLoading(MviTransform modifier, int kind) {
        super(modifier, kind);
    }
}
