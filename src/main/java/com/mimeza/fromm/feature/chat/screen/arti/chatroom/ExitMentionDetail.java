/*
 * Holds one shared reducer whose imported ScreenStateReducer superclass receives a same-package
 * ScreenStateReducer, passed with its full package name because the import binds the simple name
 * to the superclass.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ExitMentionDetail extends ScreenStateReducer {
    /**
     * ScreenStateReducer(0) is used here; HideLoading uses 1 and ShowLoading uses 2.
     */
    public static final ExitMentionDetail INSTANCE = new ExitMentionDetail(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(0), 1);

    @Override
    public final boolean equals(Object other) {
        // Equality is by type only, consistent with the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof ExitMentionDetail)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1691603946;
    }

    @Override
    public final String toString() {
        return "ExitMentionDetail";
    }

    public ExitMentionDetail(MviTransform transform, int i) {
        super(transform, i);
    }
}
