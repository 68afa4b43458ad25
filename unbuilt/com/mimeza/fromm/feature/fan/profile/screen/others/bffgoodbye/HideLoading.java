package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

/**
 * Stateless reducer. Every HideLoading equals every other, so the fixed hash code matches equals.
 * Constructor arguments go straight to the base class.
 */
public final class HideLoading extends ScreenStateReducer {

    /**
     * Built from a StateReducer with 28 and kind 18, the same numbers ShowLoading uses in this
     * package.
     */
    public static final HideLoading INSTANCE = new HideLoading(new StateReducer(28), 18);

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
        return 12378162;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

    public HideLoading(MviTransform mviTransform, int kind) {
        super(mviTransform, kind);
    }
}
