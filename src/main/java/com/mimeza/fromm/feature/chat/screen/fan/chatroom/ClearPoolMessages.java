/*
 * Stateless reducer object whose behavior comes wholly from the transform and flags given to the
 * superclass. The class itself sets only equality by type, a constant hash and a fixed name.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ClearPoolMessages extends ScreenStateReducer {
    /**
     * Wraps StateReducer(8) with flags 4. Any second instance would compare equal to this one, so
     * share INSTANCE.
     */
    public static final ClearPoolMessages INSTANCE = new ClearPoolMessages(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer(8), 4);

    public ClearPoolMessages(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof ClearPoolMessages;
    }

    @Override
    public int hashCode() {
        return -1107381420;
    }

    @Override
    public String toString() {
        return "ClearPoolMessages";
    }
}
