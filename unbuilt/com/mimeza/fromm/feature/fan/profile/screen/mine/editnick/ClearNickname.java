package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateTransform;

/**
 * Reducer with no fields of its own. Equality checks the type only, so every instance equals
 * INSTANCE, whatever its constructor arguments.
 */
public final class ClearNickname extends ScreenStateReducer {

    public static final ClearNickname INSTANCE = new ClearNickname(new ChatRoomStateTransform(25), 14);

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ClearNickname)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 768801873;
    }

    @Override
    public final String toString() {
        return "ClearNickname";
    }

    public ClearNickname(MviTransform transform, int kind) {
        super(transform, kind);
    }
}
