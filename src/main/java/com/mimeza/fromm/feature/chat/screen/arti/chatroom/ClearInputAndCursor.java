/*
 * Exposes one shared reducer object that hands the transform from
 * ArtiChatRoomStateUpdatesKt.getClearInputAndCursorTransform(), with the int 1, to its imported
 * ScreenStateReducer superclass. It adds no fields of its own.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;


public final class ClearInputAndCursor extends ScreenStateReducer {
    public static final ClearInputAndCursor INSTANCE = new ClearInputAndCursor(ArtiChatRoomStateUpdatesKt.getClearInputAndCursorTransform(), 1);

    @Override
    public final boolean equals(Object other) {
        // Equality goes by type alone and ignores the transform and the int, so the fixed hashCode
        // below stays consistent with it.
        if (this == other) return true;
        if (!(other instanceof ClearInputAndCursor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 193248905;
    }

    @Override
    public final String toString() {
        return "ClearInputAndCursor";
    }

    public ClearInputAndCursor(MviTransform transform, int i) {
        super(transform, i);
    }
}
