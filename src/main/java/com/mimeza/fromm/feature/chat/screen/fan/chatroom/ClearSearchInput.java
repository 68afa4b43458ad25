/*
 * Reducer singleton whose effect depends only on the transform and flags passed up to the
 * superclass. The overrides make equality depend on the class alone and return a fixed hash.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ClearSearchInput extends ScreenStateReducer {
    /**
     * Same transform class as ActivateSearching but with argument 9, so the two objects are set
     * apart by that argument.
     */
    public static final ClearSearchInput INSTANCE = new ClearSearchInput(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(9), 4);

    public ClearSearchInput(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof ClearSearchInput;
    }

    @Override
    public int hashCode() {
        return 332222390;
    }

    @Override
    public String toString() {
        return "ClearSearchInput";
    }
}
