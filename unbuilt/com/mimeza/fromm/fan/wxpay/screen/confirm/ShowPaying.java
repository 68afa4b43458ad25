/*
 * Singleton ScreenStateReducer whose transform is a ModeSwitchHandler built with 28 and flags 0,
 * both handed unchanged to the superclass constructor. Every ShowPaying compares equal and shares
 * one hash code and name.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm;

import app.dispatch2.ModeSwitchHandler;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class ShowPaying extends ScreenStateReducer {
    public static final ShowPaying INSTANCE = new ShowPaying(new ModeSwitchHandler(28), 0);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality, consistent with the fixed hash code, so any ShowPaying
        // instance equals INSTANCE.
        return !(other instanceof ShowPaying) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1321387989;
    }

    @Override
    public final String toString() {
        return "ShowPaying";
    }

    public ShowPaying(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
