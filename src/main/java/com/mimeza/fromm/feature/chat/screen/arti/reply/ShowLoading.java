/*
 * Singleton reducer: INSTANCE gives the base ScreenStateReducer a StateReducer built with argument
 * 5 and the value 2.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

public final class ShowLoading extends ScreenStateReducer {
    /**
     * Share INSTANCE; equality is by type only, so any extra object is interchangeable with it.
     */
    public static final ShowLoading INSTANCE = new ShowLoading(new StateReducer(5), 2);

    public ShowLoading(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash to match type-only equality.
        return -378893946;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }
}
