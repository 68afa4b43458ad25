package com.mimeza.fromm.feature.fan.auth.screen.verifyemail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

/**
 * Equality checks only the type, and hashCode is a fixed constant. Any ShowInCorrectCodeError
 * therefore matches INSTANCE in comparisons and in hashed collections.
 */
public final class ShowInCorrectCodeError extends ScreenStateReducer {
    public static final ShowInCorrectCodeError INSTANCE = new ShowInCorrectCodeError(new ChatRoomStateUpdater(21), 10);

    public ShowInCorrectCodeError(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof ShowInCorrectCodeError) ? false : true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1855623721;
    }

    public final String toString() {
        return "ShowInCorrectCodeError";
    }
}
