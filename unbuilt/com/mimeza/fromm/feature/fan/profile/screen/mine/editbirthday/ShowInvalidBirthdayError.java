package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

/**
 * Reducer with no fields of its own. Equality depends only on the type, so any instance equals
 * INSTANCE, whatever transform or kind it was built with.
 */
public final class ShowInvalidBirthdayError extends ScreenStateReducer {

    public static final ShowInvalidBirthdayError INSTANCE = new ShowInvalidBirthdayError(new ChatRoomStateUpdater(24), 13);

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ShowInvalidBirthdayError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -663812357;
    }

    @Override
    public final String toString() {
        return "ShowInvalidBirthdayError";
    }

    /**
     * Arguments pass straight to ScreenStateReducer unchanged.
     */
    public ShowInvalidBirthdayError(MviTransform transform, int kind) {
        super(transform, kind);
    }
}
