/*
 * Shared reducer object: INSTANCE is a ScreenStateReducer built from a ChatRoomStateUpdater, and
 * the constructor passes both of its arguments straight to the superclass. Equality ignores those
 * arguments and compares only the type, so a ShowEmoticonPicker built with any other transform
 * still equals INSTANCE. hashCode is a fixed constant to match.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowEmoticonPicker extends ScreenStateReducer {
    public static final ShowEmoticonPicker INSTANCE = new ShowEmoticonPicker(new ChatRoomStateUpdater(12), 4);

    public ShowEmoticonPicker(MviTransform transform, int i) {
        super(transform, i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowEmoticonPicker)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1983260690;
    }

    public final String toString() {
        return "ShowEmoticonPicker";
    }
}
