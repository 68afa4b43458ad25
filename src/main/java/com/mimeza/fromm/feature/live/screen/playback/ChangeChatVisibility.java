/*
 * ScreenStateReducer subtype with one shared instance built on a LiveReducers transform; equality,
 * hashing and text depend only on the class.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ChangeChatVisibility extends ScreenStateReducer {
    /**
     * Built with LiveReducers index 16 and flags 28; the reducer classes beside it use indices 17
     * to 25 with the same flags.
     */
    public static final ChangeChatVisibility INSTANCE = new ChangeChatVisibility(new com.mimeza.fromm.feature.live.screen.LiveReducers(16), 28);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any ChangeChatVisibility equals any other, even one built through the public constructor
        // with a different transform or flags.
        if (!(o instanceof ChangeChatVisibility)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -779136835;
    }

    @Override
    public final String toString() {
        return "ChangeChatVisibility";
    }

    public ChangeChatVisibility(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
