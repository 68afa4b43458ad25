/*
 * Singleton reducer: its INSTANCE gives the base ScreenStateReducer a ChatRoomStateUpdater built
 * with argument 2, together with the value 2.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

public final class ClearReplies extends ScreenStateReducer {
    /**
     * Share INSTANCE; building another object with a different transform would still compare equal
     * to it.
     */
    public static final ClearReplies INSTANCE = new ClearReplies(new ChatRoomStateUpdater(2), 2);

    public ClearReplies(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearReplies)) {
            return false;
        }
        // Equality checks the type only, matching the constant hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1215619284;
    }

    @Override
    public final String toString() {
        return "ClearReplies";
    }
}
