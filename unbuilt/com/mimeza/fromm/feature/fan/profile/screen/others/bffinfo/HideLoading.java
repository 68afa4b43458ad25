package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

/**
 * Stateless reducer. Every HideLoading equals every other, so the fixed hash code matches equals.
 */
public final class HideLoading extends ScreenStateReducer {

    /**
     * Uses 29 and kind 19, one higher than the goodbye screen's HideLoading.
     */
    public static final HideLoading INSTANCE = new HideLoading(new StateReducer(29), 19);


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HideLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -638401804;
    }


    @Override
    public final String toString() {
        return "HideLoading";
    }


    public HideLoading(MviTransform modifier, int kind) {
        super(modifier, kind);
    }
}
