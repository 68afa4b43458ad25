/*
 * Singleton reducer value built on the wxpay confirm ScreenStateReducer base. Its constructor only
 * hands a transform and an int kind to that base.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ActivateAutoRenewal extends ScreenStateReducer {

    /**
     * Built from the chat room ScreenStateReducer with 29 and kind 19.
     */
    public static final ActivateAutoRenewal INSTANCE = new ActivateAutoRenewal(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(29), 19);


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality ignores the modifier and kind given to the base. Any two ActivateAutoRenewal
        // objects compare equal and share the same fixed hash code.
        if (!(other instanceof ActivateAutoRenewal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 186513200;
    }


    @Override
    public final String toString() {
        return "ActivateAutoRenewal";
    }


    public ActivateAutoRenewal(MviTransform modifier, int kind) {
        super(modifier, kind);
    }
}
