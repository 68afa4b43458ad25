/*
 * Singleton reducer: INSTANCE hands the base ScreenStateReducer a StateReducer built with argument
 * 4 and the value 2.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

public final class HideSendLoading extends ScreenStateReducer {
    /**
     * Reuse this object; any other instance equals it regardless of the transform it was given.
     */
    public static final HideSendLoading INSTANCE = new HideSendLoading(new StateReducer(4), 2);

    public HideSendLoading(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideSendLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, in step with type-only equality.
        return 67527801;
    }

    @Override
    public final String toString() {
        return "HideSendLoading";
    }
}
