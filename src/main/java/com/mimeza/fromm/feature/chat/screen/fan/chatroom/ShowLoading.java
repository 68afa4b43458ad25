package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

/**
 * Shared reducer built from the chat room's ScreenStateReducer(13), which sets isLoading.
 * Equality is by type, so any instance matches INSTANCE.
 */
public final class ShowLoading extends ScreenStateReducer {
    public static final ShowLoading INSTANCE = new ShowLoading(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(13), 4);

    public ShowLoading(MviTransform transform, int i) {
        super(transform, i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLoading)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -164323938;
    }

    public final String toString() {
        return "ShowLoading";
    }
}
