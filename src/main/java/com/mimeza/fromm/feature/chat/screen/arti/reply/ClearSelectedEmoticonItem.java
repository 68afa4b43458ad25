/*
 * Singleton reducer: INSTANCE wraps a chatroom-package ScreenStateReducer built with argument 3,
 * which is a different class from the wxpay ScreenStateReducer this one extends; the base also
 * receives the value 2.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ClearSelectedEmoticonItem extends ScreenStateReducer {
    public static final ClearSelectedEmoticonItem INSTANCE = new ClearSelectedEmoticonItem(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(3), 2);

    public ClearSelectedEmoticonItem(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearSelectedEmoticonItem)) {
            return false;
        }
        // No fields are compared, so any two instances are equal, consistent with the fixed hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return 57683112;
    }

    @Override
    public final String toString() {
        return "ClearSelectedEmoticonItem";
    }
}
