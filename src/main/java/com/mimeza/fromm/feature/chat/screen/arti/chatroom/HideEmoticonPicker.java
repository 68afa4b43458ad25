/*
 * Provides one shared reducer object whose imported ScreenStateReducer superclass receives a
 * ChatRoomStateUpdater from this package and the int 1. It declares no further state.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideEmoticonPicker extends ScreenStateReducer {
    /**
     * Paired with ShowEmoticonPicker: ChatRoomStateUpdater(0) here, 1 there.
     */
    public static final HideEmoticonPicker INSTANCE = new HideEmoticonPicker(new ChatRoomStateUpdater(0), 1);

    @Override
    public final boolean equals(Object other) {
        // Equality depends on the type alone, not on the updater passed in, matching the fixed
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof HideEmoticonPicker)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 490983933;
    }

    @Override
    public final String toString() {
        return "HideEmoticonPicker";
    }

    public HideEmoticonPicker(MviTransform transform, int i) {
        super(transform, i);
    }
}
