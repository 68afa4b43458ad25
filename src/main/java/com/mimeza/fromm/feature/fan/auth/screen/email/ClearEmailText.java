/*
 * Singleton email-screen transform whose behavior comes entirely from the ScreenStateReducer
 * superclass, built with a chatroom ScreenStateReducer(17) and 7. This class itself adds only
 * value equality and a readable name.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ClearEmailText extends ScreenStateReducer {
    public static final ClearEmailText INSTANCE = new ClearEmailText(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(17), 7);

    public ClearEmailText(MviTransform mviTransform, int i) {
        super(mviTransform, i);
    }

    @Override
    public final boolean equals(Object other) {
        // All ClearEmailText objects compare equal, which is consistent with the constant
        // hashCode. An instance built through the public constructor therefore still equals
        // INSTANCE.
        if (this == other) return true;
        if (!(other instanceof ClearEmailText)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1140496036;
    }

    @Override
    public final String toString() {
        return "ClearEmailText";
    }
}
