/*
 * Fixed reducer value that passes a chatroom ScreenStateReducer built with 6, plus state type 3,
 * to the base ScreenStateReducer and holds no fields of its own.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideEntireMessageLoading extends ScreenStateReducer {

    /**
     * Shared instance. Because equals accepts any instance of this class, a freshly built one
     * still matches it.
     */
    public static final HideEntireMessageLoading instance = new HideEntireMessageLoading(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(6), 3);

    public HideEntireMessageLoading(MviTransform reducer, int stateType) {
        super(reducer, stateType);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof HideEntireMessageLoading)) {
            return false;
        }
        else {
            // No fields are compared, so any two instances are equal, which matches the constant
            // hash code.
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1_085_677_708;
    }

    @Override
    public final String toString() {
        return "HideEntireMessageLoading";
    }

}
