/*
 * Holds one shared reducer whose imported ScreenStateReducer superclass receives the same-package
 * ScreenStateReducer. That inner type needs its full name because the import already binds the
 * simple name.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideLoading extends ScreenStateReducer {
    /**
     * ScreenStateReducer(1) sits between ExitMentionDetail's 0 and ShowLoading's 2.
     */
    public static final HideLoading INSTANCE = new HideLoading(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(1), 1);

    @Override
    public final boolean equals(Object other) {
        // All HideLoading instances compare equal whatever they wrap, which the constant hashCode
        // mirrors.
        if (this == other) return true;
        if (!(other instanceof HideLoading)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -403868141;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

    public HideLoading(MviTransform transform, int i) {
        super(transform, i);
    }
}
