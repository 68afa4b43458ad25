/*
 * Singleton reducer: INSTANCE gives the base ScreenStateReducer a ChatRoomStateUpdater built with
 * argument 3 and the value 2.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

public final class HideEmoticonPicker extends ScreenStateReducer {
    /**
     * The shared instance to pass around; new objects add nothing, since all of them compare
     * equal.
     */
    public static final HideEmoticonPicker INSTANCE = new HideEmoticonPicker(new ChatRoomStateUpdater(3), 2);

    public HideEmoticonPicker(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideEmoticonPicker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so every instance hashes alike, as equals requires.
        return 559262895;
    }

    @Override
    public final String toString() {
        return "HideEmoticonPicker";
    }
}
