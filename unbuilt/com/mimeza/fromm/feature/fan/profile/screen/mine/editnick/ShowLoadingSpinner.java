package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

/**
 * Reducer with no fields of its own. Equality depends only on the type, so every instance equals
 * INSTANCE, whatever its constructor arguments.
 */
public final class ShowLoadingSpinner extends ScreenStateReducer {

    public static final ShowLoadingSpinner INSTANCE = new ShowLoadingSpinner(new ChatRoomStateUpdater(25), 14);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLoadingSpinner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1823885084;
    }

    @Override
    public final String toString() {
        return "ShowLoadingSpinner";
    }

    public ShowLoadingSpinner(MviTransform transform, int kind) {
        super(transform, kind);
    }
}
