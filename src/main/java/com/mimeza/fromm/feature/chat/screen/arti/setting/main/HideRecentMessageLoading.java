/*
 * Fixed reducer value that passes a StateReducer built with 6, plus state type 3, to the base
 * ScreenStateReducer and holds no fields of its own.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

public final class HideRecentMessageLoading extends ScreenStateReducer {

    /**
     * Shared instance. Because equals accepts any instance of this class, a freshly built one
     * still matches it.
     */
    public static final HideRecentMessageLoading instance = new HideRecentMessageLoading(new StateReducer(6), 3);

    public HideRecentMessageLoading(MviTransform reducer, int stateType) {
        super(reducer, stateType);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof HideRecentMessageLoading)) {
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
        return -1_262_446_402;
    }

    @Override
    public final String toString() {
        return "HideRecentMessageLoading";
    }

}
