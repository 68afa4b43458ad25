package com.mimeza.fromm.feature.fan.auth.screen.verifyemail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class FinishTimer extends ScreenStateReducer {
    public static final FinishTimer INSTANCE = new FinishTimer(new ChatRoomStateUpdater(20), 10);

    public FinishTimer(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two FinishTimer objects are equal and share one fixed hash. Callers can compare
        // against INSTANCE, since an instance holds no data that equality reads.
        return !(obj instanceof FinishTimer) ? false : true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1667459580;
    }

    public final String toString() {
        return "FinishTimer";
    }
}
