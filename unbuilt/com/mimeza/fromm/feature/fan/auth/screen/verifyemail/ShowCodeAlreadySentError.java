package com.mimeza.fromm.feature.fan.auth.screen.verifyemail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateReducer;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

/**
 * Equality depends only on the type, so every ShowCodeAlreadySentError matches INSTANCE. The
 * constant hashCode keeps hashed collections consistent with that.
 */
public final class ShowCodeAlreadySentError extends ScreenStateReducer {
    public static final ShowCodeAlreadySentError INSTANCE = new ShowCodeAlreadySentError(new ChatRoomStateReducer(21), 10);

    public ShowCodeAlreadySentError(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof ShowCodeAlreadySentError) ? false : true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1695408328;
    }

    public final String toString() {
        return "ShowCodeAlreadySentError";
    }
}
