/*
 * Holds one shared reducer object built on StateReducer. Its own code only makes any two instances
 * equal, gives them a single fixed hash and prints the class name.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ClearSelectedEmoticonItem extends ScreenStateReducer {
    /**
     * StateReducer is given argument 9 here, the next value after ClearPoolMessages' 8, and the
     * flags stay at 4.
     */
    public static final ClearSelectedEmoticonItem INSTANCE = new ClearSelectedEmoticonItem(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer(9), 4);

    public ClearSelectedEmoticonItem(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof ClearSelectedEmoticonItem;
    }

    @Override
    public int hashCode() {
        return 2006529728;
    }

    @Override
    public String toString() {
        return "ClearSelectedEmoticonItem";
    }
}
