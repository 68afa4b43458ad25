/*
 * Keeps one shared reducer object that gives a same-package ChatRoomStateUpdater and the int 1 to
 * its imported ScreenStateReducer superclass. It has no fields.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowEmoticonPicker extends ScreenStateReducer {
    /**
     * Paired with HideEmoticonPicker: ChatRoomStateUpdater(1) here, 0 there.
     */
    public static final ShowEmoticonPicker INSTANCE = new ShowEmoticonPicker(new ChatRoomStateUpdater(1), 1);

    @Override
    public final boolean equals(Object other) {
        // Equality ignores the updater and the int and checks only the type, matching the fixed
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof ShowEmoticonPicker)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1100000376;
    }

    @Override
    public final String toString() {
        return "ShowEmoticonPicker";
    }

    public ShowEmoticonPicker(MviTransform transform, int i) {
        super(transform, i);
    }
}
