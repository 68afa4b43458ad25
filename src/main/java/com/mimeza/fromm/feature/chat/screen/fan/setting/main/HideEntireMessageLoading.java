/*
 * Singleton that hands an MviTransform and a flags int to its ScreenStateReducer superclass.
 * INSTANCE is built from a chatroom reducer made with 15, and flags 6. Every instance of the class
 * counts as equal to every other.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideEntireMessageLoading extends ScreenStateReducer {
    /**
     * The chatroom ScreenStateReducer is written fully qualified because the imported superclass
     * has the same simple name.
     */
    public static final HideEntireMessageLoading INSTANCE = new HideEntireMessageLoading(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(15), 6);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HideEntireMessageLoading)) {
            return false;
        }
        // No fields are compared, so any two instances are equal, which matches the fixed hash
        // below.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1744091474;
    }

    @Override
    public final String toString() {
        return "HideEntireMessageLoading";
    }

    public HideEntireMessageLoading(MviTransform reducer, int flags) {
        super(reducer, flags);
    }
}
