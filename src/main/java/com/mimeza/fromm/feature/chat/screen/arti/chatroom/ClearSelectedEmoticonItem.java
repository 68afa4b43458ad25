/*
 * Offers one shared reducer object built from
 * ArtiChatRoomStateUpdatesKt.getClearSelectedEmoticonItemTransform() and the int 1, both handed to
 * the imported ScreenStateReducer superclass. It holds nothing else.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;


public final class ClearSelectedEmoticonItem extends ScreenStateReducer {
    public static final ClearSelectedEmoticonItem INSTANCE = new ClearSelectedEmoticonItem(ArtiChatRoomStateUpdatesKt.getClearSelectedEmoticonItemTransform(), 1);

    @Override
    public final boolean equals(Object other) {
        // Equality checks only the type, never the transform or int, which is why hashCode can
        // return one fixed value.
        if (this == other) return true;
        if (!(other instanceof ClearSelectedEmoticonItem)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1847979110;
    }

    @Override
    public final String toString() {
        return "ClearSelectedEmoticonItem";
    }

    public ClearSelectedEmoticonItem(MviTransform transform, int i) {
        super(transform, i);
    }
}
