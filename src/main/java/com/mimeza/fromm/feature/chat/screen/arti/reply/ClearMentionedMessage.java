/*
 * Singleton reducer: INSTANCE hands the base ScreenStateReducer a StateReducer built with argument
 * 2, along with the value 2.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

public final class ClearMentionedMessage extends ScreenStateReducer {
    /**
     * Reuse INSTANCE; the public constructor accepts any transform, yet equals would still treat
     * the result as this same value.
     */
    public static final ClearMentionedMessage INSTANCE = new ClearMentionedMessage(new StateReducer(2), 2);

    public ClearMentionedMessage(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearMentionedMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, matching type-only equality.
        return -1930114702;
    }

    @Override
    public final String toString() {
        return "ClearMentionedMessage";
    }
}
