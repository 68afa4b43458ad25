/*
 * Reducer singleton whose work is delegated to a ChatRoomStateUpdater given to the superclass. Its
 * overrides give equality by class, a fixed hash and a plain name.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideEmoticonPicker extends ScreenStateReducer {
    /**
     * Updater argument 10 and flags 4 are fixed when the class loads, and no other instance is
     * created here.
     */
    public static final HideEmoticonPicker INSTANCE = new HideEmoticonPicker(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater(10), 4);

    public HideEmoticonPicker(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof HideEmoticonPicker;
    }

    @Override
    public int hashCode() {
        return 1374244247;
    }

    @Override
    public String toString() {
        return "HideEmoticonPicker";
    }
}
