/*
 * Singleton ScreenStateReducer whose transform is a MultiModeHandler built with 27 and flags 0,
 * both passed unchanged to the superclass. equals, hashCode and toString treat every HidePaying as
 * the same value.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm;

import app.dispatch2.MultiModeHandler;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class HidePaying extends ScreenStateReducer {
    public static final HidePaying INSTANCE = new HidePaying(new MultiModeHandler(27), 0);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the type, matching the constant hash code, so a separately
        // constructed HidePaying equals INSTANCE.
        return !(other instanceof HidePaying) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1753435472;
    }

    @Override
    public final String toString() {
        return "HidePaying";
    }

    public HidePaying(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
