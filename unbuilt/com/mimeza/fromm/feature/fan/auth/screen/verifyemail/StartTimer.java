package com.mimeza.fromm.feature.fan.auth.screen.verifyemail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateReducer;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

/**
 * All StartTimer objects are equal and hash alike. Use INSTANCE, because no instance data takes
 * part in equality.
 */
public final class StartTimer extends ScreenStateReducer {
    public static final StartTimer INSTANCE = new StartTimer(new ChatRoomStateReducer(22), 10);

    public StartTimer(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof StartTimer) ? false : true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 505228089;
    }

    public final String toString() {
        return "StartTimer";
    }
}
