/*
 * Holds one shared reducer whose imported ScreenStateReducer superclass receives the same-package
 * ScreenStateReducer, written with its full package name because the import already takes the
 * simple name.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowLoading extends ScreenStateReducer {
    /**
     * ScreenStateReducer(2) is used here; HideLoading uses 1.
     */
    public static final ShowLoading INSTANCE = new ShowLoading(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(2), 1);

    @Override
    public final boolean equals(Object other) {
        // All instances are equal by type, whatever they carry, matching the constant hashCode.
        if (this == other) return true;
        if (!(other instanceof ShowLoading)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 104701944;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

    public ShowLoading(MviTransform transform, int i) {
        super(transform, i);
    }
}
