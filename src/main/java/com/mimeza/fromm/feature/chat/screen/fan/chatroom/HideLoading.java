/*
 * Single shared reducer whose behavior lives in the arti chatroom ScreenStateReducer transform and
 * flags passed to the superclass. Equality is by class, with a constant hash to match.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideLoading extends ScreenStateReducer {
    /**
     * Built with transform argument 11 and the flags value 4 that all these reducer objects share.
     */
    public static final HideLoading INSTANCE = new HideLoading(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(11), 4);

    public HideLoading(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof HideLoading;
    }

    @Override
    public int hashCode() {
        return -672894023;
    }

    @Override
    public String toString() {
        return "HideLoading";
    }
}
