package com.mimeza.fromm.feature.fan.auth.screen.verifyemail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

/**
 * Every ShowCodeTimeOut equals every other and hashes to one constant. INSTANCE is the shared
 * value to send or compare.
 */
public final class ShowCodeTimeOut extends ScreenStateReducer {
    public static final ShowCodeTimeOut INSTANCE = new ShowCodeTimeOut(new StateReducer(21), 10);

    public ShowCodeTimeOut(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof ShowCodeTimeOut) ? false : true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 470404577;
    }

    public final String toString() {
        return "ShowCodeTimeOut";
    }
}
