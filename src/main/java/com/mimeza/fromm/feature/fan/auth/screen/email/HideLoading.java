/*
 * Singleton email-screen transform configured through ScreenStateReducer with a StateReducer(17)
 * and 7. Apart from value equality and its name, all of its behavior comes from the superclass.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

public final class HideLoading extends ScreenStateReducer {
    public static final HideLoading INSTANCE = new HideLoading(new StateReducer(17), 7);

    public HideLoading(MviTransform mviTransform, int i) {
        super(mviTransform, i);
    }

    @Override
    public final boolean equals(Object other) {
        // Any HideLoading equals any other, which matches the fixed hashCode. This keeps
        // hash-based collections and comparisons consistent even when extra instances are created.
        if (this == other) return true;
        if (!(other instanceof HideLoading)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -238458094;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }
}
