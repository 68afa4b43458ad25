/*
 * Singleton that passes a StateReducer made with 15, and flags 6, to its ScreenStateReducer
 * superclass. Equality, hash and text depend only on the class, never on the stored reducer.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

public final class HideRecentMessageLoading extends ScreenStateReducer {
    /**
     * StateReducer(15) and 6 reach the superclass constructor unchanged.
     */
    public static final HideRecentMessageLoading INSTANCE = new HideRecentMessageLoading(new StateReducer(15), 6);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HideRecentMessageLoading)) {
            return false;
        }
        // Any instance equals any other, so hashCode must stay constant.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1567322780;
    }

    @Override
    public final String toString() {
        return "HideRecentMessageLoading";
    }

    public HideRecentMessageLoading(MviTransform reducer, int flags) {
        super(reducer, flags);
    }
}
